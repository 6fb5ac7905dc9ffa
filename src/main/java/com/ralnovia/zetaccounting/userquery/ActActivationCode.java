/*
 * Screen that turns a request id typed by the user into an activation code, and shows the code
 * only when the entered password matches. onCreate binds the views and logs an analytics event
 * with the company's title and address. It then calls setListener, which wires two actions: the
 * Execute button runs the id through CodeManager and checks the password, and a long press on the
 * result copies it to the clipboard. The id is expected in the hex form that ActQuery displays.
 */
package com.ralnovia.zetaccounting.userquery;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

public class ActActivationCode extends ActUtama
{
   private EditText edtIdRequest;
   private EditText edtPassword;
   private Button btnExecute;
   private TextView tvActivationCode;

   private void setListener()
   {
       btnExecute.setOnClickListener(new View.OnClickListener()
       {
           @Override
           public void onClick(View v)
           {
               // Uppercasing only normalizes the text, since the hex parse in CodeManager accepts
               // either case. An id without a '-' or with non-hex characters makes CodeManager
               // throw here, before the password is looked at.
               String idRequest = edtIdRequest.getText().toString().toUpperCase();
               String activationCode = CodeManager.getActivationCode(idRequest);
               String password = Aplikasi.appAdsId.toLowerCase();

               // Both sides are lowercased, so the password check ignores case; on a mismatch the
               // computed code is never shown.
               if(edtPassword.getText().toString().toLowerCase().equals(password))
               {
                   tvActivationCode.setText(activationCode);
               }
               else Tos.Short(ActActivationCode.this,"Wrong password");
           }
       });

       tvActivationCode.setOnLongClickListener(new View.OnLongClickListener()
       {
           @Override
           public boolean onLongClick(View v)
           {
               copyToClipBoard(tvActivationCode);
               return true;
           }
       });
   }



   private void copyToClipBoard(TextView textView)
    {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label",textView.getText());
        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip);
        Tos.Short(this, getString(R.string.msgCopy));
    }

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_activation_code);
       initToolbar_lama();
       edtIdRequest=findViewById(R.id.edtIdRequest);
       edtPassword=findViewById(R.id.edtPassword);
       btnExecute=findViewById(R.id.btnExecute);
       tvActivationCode=findViewById(R.id.tvActivationCode);


       // Set after setContentView, because the toolbar setup that setContentView triggers writes
       // the company title, which this replaces.
       setTitle("Code Generator");
       Metode.logAnalytics("codeGenerator", Aplikasi.getPerusahaan().getTitle()+ ", "+Aplikasi.getPerusahaan().getAlamat());
       setListener();
   }
}
