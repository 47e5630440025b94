/*
 * Opens the Capacitor bridge with RingerPlugin, BillingPlugin and PlayGamesPlugin registered ahead
 * of super.onCreate, which builds the bridge from them.
 */
package com.evmeza.wwssolitaire;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        registerPlugin(RingerPlugin.class);
        registerPlugin(BillingPlugin.class);
        registerPlugin(PlayGamesPlugin.class);
        super.onCreate(savedInstanceState);
    }
}
