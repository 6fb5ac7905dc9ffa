/*
 * Builds a button-grid calculator in code and keeps its state in three fields: the running result,
 * the digits being typed and the pending operator. Each button press goes through onTombol. An
 * operator press or "=" first folds the typed number into the result through hitung, so a chain is
 * evaluated left to right. tampil redraws the screen after every press. OK writes the result into
 * the EditText it was opened for and closes the dialog.
 */
package com.ralnovia.zetaccounting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnovia.zetaccounting.decimal.LocalDecimal;

/**
 * Calculator (+ - × ÷, =, C) that starts from the field's number and, on OK, writes the result
 * back into the field in its currency format. A null field gives a plain calculator. The
 * constructor shows the dialog; show() opens the same instance again with its last state.
 */
public class DialogKalkulator extends Dialog {
    private final EditText edt;
    private TextView tvLayar;
    /**
     * The running value; it is replaced, not mutated, by each arithmetic step.
     */
    private LocalDecimal hasil = new LocalDecimal();
    /**
     * Digits typed since the last operator; empty means nothing is pending to fold into hasil.
     */
    private String input = "";
    private String operator = null;

    public DialogKalkulator(Context context, EditText edt) {
        super(context);
        this.edt = edt;
        // The field's number, read through its currency format, is the first operand.
        if (edt != null) {
            String awal = LocalDecimal.currencyToNumberStr(edt);
            // A field holding zero starts with empty input, so the first digit typed is not
            // appended to "0".
            if (!awal.equals("0")) input = awal;
        }
        init(context);
        // The constructor shows the dialog itself, so callers only need to create it.
        show();
    }

    private void init(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        tvLayar = new TextView(context);
        tvLayar.setGravity(Gravity.END);
        tvLayar.setTextSize(28);
        tvLayar.setPadding(24, 24, 24, 24);
        layout.addView(tvLayar);

        String[][] tombol = {{"7", "8", "9", "÷"}, {"4", "5", "6", "×"}, {"1", "2", "3", "-"},
                {"0", ".", "=", "+"}, {"C", "OK"}};
        for (String[] baris : tombol) {
            LinearLayout row = new LinearLayout(context);
            for (String s : baris) {
                Button btn = new Button(context);
                btn.setText(s);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own label s, so one handler serves every
                        // button.
                        onTombol(s);
                    }
                });
                // Width 0 with weight 1 shares each row equally, so the two-button C/OK row gets
                // half-width buttons.
                row.addView(btn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            layout.addView(row);
        }
        setContentView(layout);
        tampil();
    }

    private void onTombol(String s) {
        switch (s) {
            case "C":
                hasil = new LocalDecimal();
                input = "";
                operator = null;
                break;
            case "=":
                hitung();
                operator = null;
                break;
            case "OK":
                hitung();
                // hitung runs before writing back, so a half-finished entry such as "5 + 3" is
                // completed to 8 first.
                operator = null;
                if (edt != null) edt.setText(hasil.getFormatUangEdt());
                dismiss();
                break;
            case "+":
            case "-":
            case "×":
            case "÷":
                // Folding before storing the new operator gives left-to-right order. For example,
                // 2 + 3 × 4 computes 5 when × is pressed and ends at 20, not 14.
                hitung();
                operator = s;
                break;
            case ".":
                // A second point is ignored. A leading point becomes "0.", so pressing "." then
                // "5" gives "0.5".
                if (!input.contains(".")) input = (input.isEmpty() ? "0" : input) + ".";
                break;
            default:
                // A lone "0" is replaced rather than extended, so "0" then "7" gives "7", not
                // "07".
                input = input.equals("0") ? s : input + s;
        }
        tampil();
    }

    /**
     * Applies the pending operator to the running value and the typed number; without an
     * operator the typed number becomes the running value. Dividing by zero leaves it as it is.
     */
    private void hitung() {
        // With no typed number the pending step is skipped, so pressing two operators in a row
        // just swaps the operator.
        if (input.isEmpty()) return;
        LocalDecimal angka = new LocalDecimal(input);
        // input is cleared before the operator check, so a divisor of zero is dropped as well as
        // ignored.
        input = "";
        if (operator == null) hasil = angka;
        else if (operator.equals("+")) hasil = hasil.tambah(angka);
        else if (operator.equals("-")) hasil = hasil.kurang(angka);
        else if (operator.equals("×")) hasil = hasil.kali(angka);
        else if (angka.signum() != 0) hasil = hasil.bagi(angka);
    }

    private void tampil() {
        String layar;
        // While no operator is pending, the screen shows the typed digits, or the formatted result
        // once they are folded in.
        if (operator == null) layar = input.isEmpty() ? hasil.getFormatUangTv() : input;
        else layar = hasil.getFormatUangTv() + " " + operator + " " + input;
        tvLayar.setText(layar);
    }
}
