/*
 * Screen that runs a database statement typed by the user, but only after an activation code
 * matching the current request id is entered. generateCode stamps the field date with the current
 * time, encodes it as a hex request id and shows it. The user copies the id with a long press and
 * gets the code from ActActivationCode, which decodes the same id. Execute recomputes the expected
 * code from the stored date and compares it with the entry; on a match it passes the query text to
 * Metode.executeDb and closes the screen when that reports success.
 */
package com.ralnovia.zetaccounting.userquery;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.Date;

public class ActQuery extends ActUtama
{
   private EditText edtQuery;
   private EditText edtActivationCode;
   private Button btnExecute;
   private Button btnGenerate;
   private TextView tvIdRequest;
   /**
    * Instant behind the shown request id. onCreate fills it through generateCode, so Execute
    * always has a value to check against; each Generate press replaces it, so codes for an older
    * id stop matching.
    */
   private Date date;

   private void copyToClipBoard()
   {
       ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
       ClipData clip = ClipData.newPlainText("label",tvIdRequest.getText());
        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip);
        Tos.Short(this, getString(R.string.msgCopy));
   }

    private void generateCode()
   {
       date = new Date();
       String fDate = CodeManager.dateFormat.format(date);
       String fTime = CodeManager.timeFormat.format(date);

       // Each part is at most eight decimal digits, so it fits an int. For example, a time part
       // 05123456 parses to 5123456 and shows as 4E2D80, dropping the leading zero that
       // CodeManager later restores.
       String fDateHex = Integer.toHexString(Integer.parseInt(fDate)).toUpperCase();
       String fTimeHex = Integer.toHexString(Integer.parseInt(fTime)).toUpperCase();
       String idRequestHex = fDateHex+"-"+fTimeHex;

       Tos.cekError("Date"+date);
       tvIdRequest.setText(idRequestHex);

       String activationCode = CodeManager.getActivationCode(idRequestHex);
       Tos.cekError("activationCode : "+activationCode);
   }

   private void setListener()
   {

       tvIdRequest.setOnLongClickListener(new View.OnLongClickListener()
       {
           @Override
           public boolean onLongClick(View v)
           {
               copyToClipBoard();
               return true;
           }
       });

       btnGenerate.setOnClickListener(new View.OnClickListener()
       {
           @Override
           public void onClick(View v)
           {
               generateCode();
           }
       });

       btnExecute.setOnClickListener(new View.OnClickListener()
       {
           @Override
           public void onClick(View v) {
               // Computed from the Date object rather than from the displayed id. This gives the
               // same code, because the id carries every field the activation formats read and
               // those formats use only seconds and coarser fields.
               String activationCode = CodeManager.getActivationCode(date);
               if (edtActivationCode.getText().toString().toUpperCase().equals(activationCode)) {
                   if (Metode.executeDb(edtQuery.getText().toString())) {
                       Tos.Long(ActQuery.this, "Execute query is successful");
                       finish();
                   } else
                       Tos.Long(ActQuery.this, "Failed to execute query");

               }
               else Tos.Long(ActQuery.this,"Activation code is Mismatch");
           }
       });
   }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query);
        initToolbar_lama();
        tvIdRequest=findViewById(R.id.tvIdRequest);
        btnExecute=findViewById(R.id.btnExecute);
        btnGenerate=findViewById(R.id.btnGenerate);
        edtActivationCode=findViewById(R.id.edtActivationCode);
        edtQuery =findViewById(R.id.edtQuery);

        setTitle(R.string.capSetting);
        setListener();
        generateCode();

    }
}
