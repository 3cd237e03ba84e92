/*
 * Turns a battery-status broadcast into a BatteryEntity and stores it locally. Numeric extras are
 * copied as they are, while the plug, status and health codes are converted to lowercase text
 * labels. The filled entity is then passed to the LocalDataManager instance obtained from the
 * receiving context. Each broadcast that arrives with an intent leads to one save call.
 */
package com.alsabex.tvadbox.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.alsabex.tvadbox.data.LocalDataManager;
import com.alsabex.tvadbox.entity.BatteryEntity;

public class BatteryBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent gives no readings, so nothing is built or saved.
        if (intent != null) {

            BatteryEntity batteryEntity = new BatteryEntity();

            batteryEntity.setTechnology(intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
            // Level is read together with scale; for example, level 45 with scale 100 means 45
            // percent. A missing extra is stored as 0, so scale cannot be used as a divisor
            // without a check.
            batteryEntity.setLevel(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));
            batteryEntity.setScale(intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0));
            // BatteryManager reports temperature in tenths of a degree Celsius (315 means 31.5 °C)
            // and voltage in millivolts; both are stored unconverted.
            batteryEntity.setTemperature(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0));
            batteryEntity.setVoltage(intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0));

            // Defaulting to the AC code means a broadcast without this extra is recorded as "ac".
            // A value of 0, meaning the device runs on battery, matches no case, so setPlugged is
            // not called and the entity keeps its initial plugged value.
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC);

            switch (plugged) {
                case BatteryManager.BATTERY_PLUGGED_AC:
                    batteryEntity.setPlugged("ac");
                    break;
                case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                    batteryEntity.setPlugged("wireless");
                    break;
                case BatteryManager.BATTERY_PLUGGED_USB:
                    batteryEntity.setPlugged("usb");
                    break;
            }

            // Both an absent extra and any code outside the listed five end up as "unknown".
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);

            switch (status) {
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    batteryEntity.setStatus("unknown");
                    break;
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    batteryEntity.setStatus("charging");
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    batteryEntity.setStatus("discharging");
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    batteryEntity.setStatus("full");
                    break;
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    batteryEntity.setStatus("not_charging");
                    break;
                default:
                    batteryEntity.setStatus("unknown");
                    break;
            }

            // Health follows the same pattern: the default case and the absent-extra default both
            // produce "unknown".
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);

            switch (health) {
                case BatteryManager.BATTERY_HEALTH_COLD:
                    batteryEntity.setHealth("cold");
                    break;
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    batteryEntity.setHealth("dead");
                    break;
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    batteryEntity.setHealth("good");
                    break;
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    batteryEntity.setHealth("overheat");
                    break;
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    batteryEntity.setHealth("over_voltage");
                    break;
                case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                    batteryEntity.setHealth("unknown");
                    break;
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                    batteryEntity.setHealth("unspecified_failture");
                    break;
                default:
                    batteryEntity.setHealth("unknown");
                    break;
            }

            // The singleton is fetched with the context the broadcast was delivered on.
            LocalDataManager localDataManager = LocalDataManager.getInstance(context);
            localDataManager.saveBatteryData(batteryEntity);

        }
    }
}
