/*
 * Shows the phone's paired Bluetooth devices and returns the tapped one's address to the caller.
 * onCreate presets RESULT_CANCELED and fills the list with one "name\naddress" entry per bonded
 * device. It then installs a click listener that cuts the address out of the tapped text, returns
 * it as the "DeviceAddress" extra with RESULT_OK and finishes.
 */
package com.ralnovia.zetaccounting.print;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;

import java.util.Set;

@SuppressWarnings({"MissingPermission"})
public class ActListBt extends Activity {
    private ListView listView;
    private BluetoothAdapter bluetoothAdapter;

    @SuppressLint("MissingPermission")
    private void isiListView() {
        // Each row is the name, a newline and then the address, so the address sits at the end of
        // the row text, where the click listener reads it.
        ArrayAdapter<String> adapterListNama = new ArrayAdapter<>(this, R.layout.list_nama_bt);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> sekumpulanBtTerpasang = bluetoothAdapter.getBondedDevices();

        if(sekumpulanBtTerpasang.size() > 0) {
            for(BluetoothDevice bdDevice : sekumpulanBtTerpasang) {
                adapterListNama.add(bdDevice.getName() + "\n" + bdDevice.getAddress());
            }
        } else {
            // This placeholder is shorter than 17 characters, so tapping it makes substring throw.
            // The exception is swallowed, and the activity stays open with no result set.
            adapterListNama.add("None Paired");
        }

        listView.setAdapter(adapterListNama);
    }

    private void setListViewListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int position, long arg3) {
                try {
                    bluetoothAdapter.cancelDiscovery();
                    // A Bluetooth address string is 17 characters (six hex pairs and five colons).
                    // Taking the last 17 characters of the row text therefore yields the address
                    // whatever the length of the device name.
                    String infoDeviceBT = ((TextView) v).getText().toString();
                    // Kita hanya butuh address-nya aja
                    String alamatBT = infoDeviceBT.substring(infoDeviceBT.length() - 17);
                    // Buat Bundle
                    Bundle bubel = new Bundle();
                    // Masukkan ke Bundle
                    bubel.putString("DeviceAddress", alamatBT);
                    // Taro Bundle dalam Intent
                    Intent i = new Intent();
                    i.putExtras(bubel);
                    // Set Result
                    ActListBt.this.setResult(RESULT_OK, i);
                    // Tutup ActListBt
                    finish();
                } catch (Exception ignored) {}
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.activity_nama_bt);
        listView = findViewById(R.id.lvNamaBt);
        // Set Result
        setResult(RESULT_CANCELED);
        // RESULT_CANCELED is set before this, so leaving with Back returns it, and ActBluetooth's
        // koneksikanBt then ignores the result.
        isiListView();
        setListViewListener();
        Aplikasi.tampilIaOnCreate();
        Metode.logAnalytics(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Discovery is cancelled again on exit in case it is still running.
        if(bluetoothAdapter != null) bluetoothAdapter.cancelDiscovery();
    }
}
