#!/bin/bash
# Run by exec-maven-plugin (generate-sources): puts the classes of the AARs/jars that maven-dependency-plugin
# copied to target/aar into target/classes, compiles app + Capacitor + AAR resources into target/app.apk with
# Debian's aapt, and gathers Capacitor's Java sources and the library R classes in target/gen (a source root).
set -e
a=target/aar c=node_modules/@capacitor/android/capacitor/src/main S=()
[ -d $c ] || npm install --no-audit --no-fund
for f in $a/*.aar; do d=${f%.aar}; unzip -qo $f -d $d; unzip -qo $d/classes.jar -d target/classes; [ -d $d/res ] && S+=(-S $d/res); done
for f in $a/*.jar; do unzip -qo $f -d target/classes; done
# aapt 1 knows no <id name=..>, and API 29's framework-res has no android:lStar
sed -i 's/<id name/<item type="id" name/; s/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/' $a/*/res/values/values.xml
sed 's/${applicationId}/com.evmeza.wwssolitaire/' src/main/AndroidManifest.xml > target/AndroidManifest.xml
mkdir -p target/gen && cp -r $c/java/. target/gen
aapt package -f -m --auto-add-overlay -M target/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res -S $c/res "${S[@]}" -A src/main/assets -F target/app.apk -J target/gen \
  --custom-package com.getcapacitor.android --extra-packages androidx.activity:androidx.appcompat:androidx.appcompat.resources:androidx.coordinatorlayout:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate
