/*
 * Base activity shared by the app's screens. It sets up the toolbar and title as soon as a layout
 * is set, shows a dismissible banner message, forwards activity results to registered callbacks
 * and routes every activity start through TampilAds. setContentView triggers initToolbar, which
 * calls setToolbar and then initParentView, so subclasses should call setContentView before
 * changing the title or calling setSubtitle. onResume installs a fresh Billing object each time
 * and copies its purchase state into Aplikasi before calling the overridable
 * onBillingSetupFinished hook.
 */
package com.ralnovia.zetaccounting.viewutama;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.BillingResult;
import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.billing.Billing;
import com.ralnovia.zetaccounting.tool.TampilAds;

public class ActUtama extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Passing this to setMaxRepeatMessage lifts the repeat limit in showMessage.
     */
    public static  final  int REPEAT_UNLIMIT = -1;
    private Toolbar toolbar;

    private static final int durasi = 300;
    /**
     * How many times in a row the same text may be shown; repeatMessage counts consecutive calls
     * with the text currently in the banner.
     */
    private int maxRepeatMessage =1;
    private int repeatMessage = 0;

    private SwipeRefreshLayout swipeLayout;
    private TextView messageView;
    /**
     * Hides the banner after the delay posted by showMessage. It is created together with
     * messageView in setMessageView, so it is set whenever showMessage can run.
     */
    private Runnable runnable;


    private OnActResultListener onActResultListener;
    private OnImageResult onImageResult;


    public void showLayout ()
    {
        messageView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(durasi).setListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                super.onAnimationStart(animation);
                messageView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void hideLayout ()
    {
        messageView.animate().scaleX(1f).scaleY(0f).alpha(0f).setDuration(durasi).setListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                messageView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs only from setToolbar. A layout without swipeLayout leaves pull-to-refresh off, and the
     * banner starts hidden if one was already set.
     */
    private void initParentView()
    {
        swipeLayout = findViewById(R.id.swipeLayout);
        if(swipeLayout!=null)
            swipeLayout.setOnRefreshListener(this);
        if(messageView!=null) hideLayout();
    }

    private void initToolbar()
    {
        setToolbar(R.id.toolbarAct);
    }

    public void setOnImageResult(OnImageResult onImageResult)
    {
        this.onImageResult = onImageResult;
    }

    public void setOnActResultListener(OnActResultListener onActResultListener)
    {
        this.onActResultListener = onActResultListener;
    }

    /**
     * A null toolbar skips the action bar setup, but the title and parent views are still handled.
     * In combined mode the title shows the number of companies and the combined name. Otherwise
     * the company title is used and, when not yet purchased, the toolbar gets a separate
     * background.
     */
    public void setToolbar(Toolbar toolbar)
    {
        this.toolbar = toolbar;
        if(toolbar!=null)
        {
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            if(Aplikasi.isCombine())
            {
                setTitle("("+Aplikasi.getListPerusahaan().size()+")  "+Aplikasi.getNamaUsahaCombine());
                toolbar.setBackground(ContextCompat.getDrawable(this,R.color.colorPrimaryInvert));
            }
            else if(!Aplikasi.sudahDibeli())toolbar.setBackground(ContextCompat.getDrawable(this,R.drawable.ic_toolbar));
        }
        if(!Aplikasi.isCombine()) setTitle(Aplikasi.getPerusahaan().getTitle());

        initParentView();
    }

    protected void initToolbar_lama()
    {
    }

    public void setToolbar(int idToolbar)
    {
        setToolbar((Toolbar) findViewById(idToolbar));
    }

    /**
     * Needs a toolbar found by setToolbar; without one this throws NullPointerException.
     */
    public void setSubtitle(String subtitle)
    {
        toolbar.setSubtitle(subtitle);
    }

    public void setSubtitle(int idSubtitle)
    {
        toolbar.setSubtitle(idSubtitle);
    }

    public void showMessage(String message)
    {
        if(messageView!=null)
        {
            SpannableString ms = getMessage(message);
            // Compares the full banner text, close hint included and ignoring case, with what the
            // banner shows now.
            boolean sama = (ms.toString().toLowerCase().equals(messageView.getText().toString().toLowerCase()));

            // The count is checked before it is updated. With a limit of 3, starting from a banner
            // showing other text, the same text shows on calls one to three (count 0, 1, 2 before
            // each) and is skipped from the fourth; a different text resets the count to 1.
            if(maxRepeatMessage== REPEAT_UNLIMIT || repeatMessage<maxRepeatMessage)
            {
                messageView.setText(ms);
                // Display time grows with message length: five characters give max(1000, 1500) =
                // 1500 ms, and twenty give 4000 ms.
                int delay = Math.max(200*message.length(), 1500);
                messageView.postDelayed(runnable, delay);
                showLayout();
            }

            if(sama)
            {
                repeatMessage++;
            }
            else repeatMessage=1;
        }
    }

    public void setMessageView()
    {
        setMessageView(findViewById(R.id.tvPesanAct));

    }

    public void setMessageView(TextView tv)
    {
        messageView = tv;
        runnable = new Runnable()
        {
            @Override
            public void run()
            {
                hideLayout();
            }
        };

        if(messageView!=null)
        {
            messageView.setBackground(ContextCompat.getDrawable(this, R.color.colorMaroon));
            messageView.setTextColor(getResources().getColor(R.color.colorWhite));

            messageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    hideLayout();
                }
            });

            messageView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
    }

    public void setMaxRepeatMessage(int maxRepeatMessage)
    {
        this.maxRepeatMessage = maxRepeatMessage;
    }

    /**
     * Appends a blank line and the bold, underlined close hint from msgTutupPesan, matching the
     * click-to-hide listener set in setMessageView.
     */
    private SpannableString getMessage(String message)
    {
        SpannableString ss = SpannableString.valueOf(message+"\n\n");
            SpannableString ssk = SpannableString.valueOf(getString(R.string.msgTutupPesan));
            MetVal.setUnderline(ssk);
            MetVal.setStyle(ssk, Typeface.BOLD);
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(ss);
            sb.append(ssk);
        return SpannableString.valueOf(sb);
    }

    public SwipeRefreshLayout getSwipeLayout()
    {
        return swipeLayout;
    }

    /**
     * Posted with runOnUiThread so it can be called from a background thread; it does nothing when
     * the layout has no swipeLayout.
     */
    public void setRefreshing(final boolean refreshing)
    {
        Tos.cekError("refreshing : "+refreshing);
        if(swipeLayout!=null){
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                swipeLayout.setRefreshing(refreshing);
            }
        });}
    }

    public TextView getMessageView()
    {
        return messageView;
    }

    public Toolbar getToolbar()
    {
        return toolbar;
    }

    protected void onBillingSetupFinished(BillingResult billingResult)
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Aplikasi.onActStart(this);
    }

    /**
     * Every layout set through this method gets the toolbar setup, so a layout without toolbarAct
     * still gets a title and parent view handling.
     */
    @Override
    public void setContentView(int idView)
    {
        super.setContentView(idView);
        initToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId()==android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Passes the child's result code on as this activity's own result before any handling.
        setResult(resultCode);

        if(onActResultListener!=null) onActResultListener.onActResult(requestCode, resultCode, data);

        // Requests 6 and 12 also close this activity when they succeed, while 15 and 203 go to
        // onImageResult if one is registered. The general listener above sees every result,
        // successful or not.
        if(resultCode==RESULT_OK)
        {
            switch (requestCode)
            {
                case  6 :
                case  12 :

                    finish();
                    break;

                case 15 :
                case 203 :
                    if(onImageResult!=null)
                    {
                        // 203 delivers a new image that has to be stored first
                        if(requestCode==203)
                            MetImage.save(this, onImageResult.imageId(), data);
                        onImageResult.onResult(requestCode, resultCode, data);
                    }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh()
    {
        setRefreshing(false);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // A new Billing is created on every resume. When its setup finishes, the purchase flag is
        // stored in Aplikasi first, so the subclass hook already sees the updated state.
        Aplikasi.getInstance().setBilling(new Billing(this)
        {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult)
            {
                super.onBillingSetupFinished(billingResult);
                Aplikasi.setSudahDiBeli(sudahDiBeli());
                ActUtama.this.onBillingSetupFinished(billingResult);
            }
        });

        Aplikasi.onActStart(this);
    }

    @Override
    public void startActivityForResult(final Intent intent, final int requestCode)
    {

        // The real start runs in afterAds, so it happens only when TampilAds invokes that
        // callback. ActUtama.super reaches the AppCompatActivity method and avoids calling this
        // override again; the three overloads below follow the same pattern.
        new TampilAds()
        {
            @Override
            protected void afterAds()
            {
                ActUtama.super.startActivityForResult(intent, requestCode);
            }
        };
    }

    @Override
    public void startActivityForResult(final Intent intent, final int requestCode, final Bundle options)
    {
        new TampilAds()
        {
            @Override
            protected void afterAds()
            {
                ActUtama.super.startActivityForResult(intent, requestCode, options);
            }
        };
    }

    @Override
    public void startActivity(final Intent intent)
    {
        new TampilAds()
        {
            @Override
            protected void afterAds()
            {
                ActUtama.super.startActivity(intent);
            }
        };
    }

    @Override
    public void startActivity(final Intent intent, final Bundle options)
    {
        new TampilAds()
        {
            @Override
            protected void afterAds()
            {
                ActUtama.super.startActivity(intent, options);
            }
        };
    }

    public interface OnActResultListener
    {
        void onActResult(int requestCode, int resultCode, Intent data);
    }

    public interface OnImageResult
    {
        void onResult(int requestCode, int resultCode, Intent data);
        /**
         * Id under which a requestCode 203 result is saved by MetImage before onResult is called.
         */
        String imageId();
    }


}
