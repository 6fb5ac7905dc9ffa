/*
 * Drives printing of a receipt to a Bluetooth printer from either an activity host or a fragment
 * host. cekBtAktif starts the flow. With an enabled adapter it opens ActListBt so the user can
 * pick a device; otherwise it first asks the system to enable Bluetooth, and on success
 * tampilListBt opens the list. The host must forward its activity results to onActResult, which
 * routes them by request code. A picked address leads to koneksikanBt, which shows a progress
 * dialog and calls print to connect an RFCOMM socket on a worker thread and stream the DataPrint
 * receipt. The host should call onDestroy to close the socket.
 */
package com.ralnovia.zetaccounting.print;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.viewutama.FragUtama;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

@SuppressWarnings({"MissingPermission"})
public class ActBluetooth implements Runnable {
    // These request codes tell the device-list result apart from the enable-Bluetooth result in
    // onActResult.
    private static final int requestKoneksiBt = 13;
    private static final int requestAktifBt = 14;
    private final Context context;
    private final DataPrint dataPrint;
    private BluetoothSocket bluetoothSocket;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDevice bluetoothDevice;
    private ProgressDialog bluetoothConnectProgressDialog;
    // print looks up this service record UUID on the remote device when it opens the RFCOMM
    // socket.
    private UUID appUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    // The Handler binds to the looper of the thread that constructs this object. When that is the
    // UI thread, print's worker can dismiss the dialog by posting an empty message here instead of
    // touching the dialog from the worker thread.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message mesej) {
            bluetoothConnectProgressDialog.dismiss();
        }
    };
    private AppCompatActivity thisAct;
    private FragUtama thisFrag;

    // Activity variant: thisFrag stays null, so the launch methods make the activity the receiver
    // of results.
    public ActBluetooth(AppCompatActivity thisAct, DataPrint dataPrint) {
        this.thisAct = thisAct;
        this.dataPrint = dataPrint;
        this.context = thisAct;
        thisAct.
            getWindow().
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    // Fragment variant: results arrive at the fragment's onActivityResult, and the fragment must
    // forward them to onActResult.
    public ActBluetooth(FragUtama thisFrag, DataPrint dataPrint) {
        this.dataPrint = dataPrint;
        this.thisFrag = thisFrag;
        this.context = thisFrag.getContext();
        thisFrag.
            getActivity().
            getWindow().
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void closeSocket(BluetoothSocket nOpenServerSocket) {
        try {
            nOpenServerSocket.close();
        } catch (IOException ex) {
            Tos.error("CloseSocket : " + ex.getLocalizedMessage());
        }
    }

    // Handles the device-list result. data carries the "DeviceAddress" extra put by ActListBt, and
    // any result other than RESULT_OK does nothing.
    private void koneksikanBt(int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            String alamatBT = data.getExtras().getString("DeviceAddress");
            bluetoothDevice = bluetoothAdapter.getRemoteDevice(alamatBT);
            // The dialog can be cancelled by the user; otherwise it stays up until the handler
            // gets print's message after the socket connects.
            bluetoothConnectProgressDialog = ProgressDialog.
                show(context, context.getString(R.string.capMenghubungkan),
                bluetoothDevice.getName() + " : " + bluetoothDevice.getAddress(), false, true);

            Thread koneksiThread = new Thread(this);
            koneksiThread.start();
            print();
        }
    }

    @SuppressLint("MissingPermission")
    public void cekBtAktif() {
        // A null default adapter means the device has no Bluetooth, and the call then does
        // nothing.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if(bluetoothAdapter != null) {
            if(bluetoothAdapter.isEnabled()) {
                Intent i = new Intent(context, ActListBt.class);

                // Whichever host starts the activity is the one whose onActivityResult receives
                // the request code.
                if(thisFrag != null) {
                    thisFrag.startActivityForResult(i, requestKoneksiBt);
                } else {
                    thisAct.startActivityForResult(i, requestKoneksiBt);
                }
            }else{
                //prompt user to turn on Bluetooth
                Intent i =
                    new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

                if(thisFrag != null) {
                    thisFrag.startActivityForResult(i, requestAktifBt);
                } else {
                    thisAct.startActivityForResult(i, requestAktifBt);
                }
            }
        }
    }

    private void setTurnOffBt() {
        if (bluetoothAdapter != null) bluetoothAdapter.disable(); // turn off
    }

    @Override
    public void run() {

    }

    // The work runs on its own thread because connecting and writing both block.
    private void print() {
        new Thread() {
            @SuppressLint("MissingPermission")
            public void run() {
                try {
                    // Closes a socket left from an earlier print before opening a new one.
                    if (bluetoothSocket != null) closeSocket(bluetoothSocket);
                    bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(appUUID);
                    // Discovery is cancelled before connecting because a running scan slows the
                    // connection.
                    bluetoothAdapter.cancelDiscovery();
                    bluetoothSocket.connect();
                    handler.sendEmptyMessage(0);
                } catch (IOException eConnectException) {
                    Tos.error("print : " + eConnectException.getLocalizedMessage());
                    closeSocket(bluetoothSocket);
                }

                OutputStream outputStream;

                try {
                    // The receipt layout comes entirely from DataPrint.printAll, which writes
                    // straight to the socket's stream; any exception here is only logged.
                    outputStream = bluetoothSocket.getOutputStream();
                    dataPrint.printAll(outputStream);
                } catch (Exception e) {
                    Log.e("PrintActivity", "Exe ", e);
                }
            }
        }.start();
    }

    // Handles the enable-Bluetooth result. On RESULT_OK the device list opens as it does in
    // cekBtAktif; otherwise a short msgGagalIzin toast is shown.
    private void tampilListBt(int resultCode) {
        if(resultCode == Activity.RESULT_OK) { // Bluetooth ON, proceed
            Intent i = new Intent(context, ActListBt.class);
            if(thisFrag != null) {
                thisFrag.startActivityForResult(i, requestKoneksiBt);
            } else {
                thisAct.startActivityForResult(i, requestKoneksiBt);
            }
        }else{
            Tos.Short(context, context.getString(R.string.msgGagalIzin));
        }
    }

    // The host must call this with every activity result; unknown request codes fall through to
    // the empty default.
    public void onActResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case requestKoneksiBt: {
                koneksikanBt(resultCode, data);
                break;
            }
            case requestAktifBt: {
                tampilListBt(resultCode);
                break;
            }
            default: // None
        }
    }

    // Errors on close are ignored because the host is being torn down.
    public void onDestroy() {
        try {
            if(bluetoothSocket != null) {
                bluetoothSocket.close();
            }
        } catch (Exception ignored) {
        }
    }
}
