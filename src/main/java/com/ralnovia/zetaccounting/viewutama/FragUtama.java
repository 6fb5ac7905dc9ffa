/*
 * Base fragment that mirrors ActUtama for fragments. It captures a Context when created, hands
 * image results to a registered ActUtama.OnImageResult and routes every activity start through
 * TampilAds. Subclasses supply tabInfo and may extend init, which onCreate calls.
 */
package com.ralnovia.zetaccounting.viewutama;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tool.TampilAds;

public abstract class FragUtama extends Fragment
{
    protected ActUtama.OnImageResult onImageResult;
    /**
     * Null until onCreate runs init; MetImage.save below uses it.
     */
    public Context context;


    public void setOnImageResult(ActUtama.OnImageResult onImageResult)
    {
        this.onImageResult = onImageResult;
    }

    protected void init()
    {
        context = getContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        init();
    }

    public abstract TabInfo tabInfo();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(resultCode==Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case 15 :
                case 203 :
                    if (onImageResult != null)
                    {
                        // Unlike ActUtama, a null or empty image id skips the save, but onResult
                        // still runs. Results other than RESULT_OK, and other request codes, go
                        // straight to the superclass.
                        String imageId = onImageResult.imageId();
                        // 203 delivers a new image that has to be stored first
                        if (requestCode == 203 && imageId!=null && !imageId.isEmpty())
                            MetImage.save(context, onImageResult.imageId(), data);
                        onImageResult.onResult(requestCode, resultCode, data);
                    }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns null when the host activity is not an ActUtama, since the failed cast is caught, and
     * also when the fragment is not attached.
     */
    public ActUtama getAct()
    {
        try
        {
            return (ActUtama) getActivity();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    @Override
    public void startActivity(final Intent intent)
    {
        // As in ActUtama, the start is deferred to afterAds, and FragUtama.super calls Fragment's
        // own method so this override is not re-entered; the other overloads do the same.
        new TampilAds()
        {
            @Override
            protected void afterAds()
            {
                FragUtama.super.startActivity(intent);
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
                FragUtama.super.startActivity(intent, options);
            }
        };
    }

    @Override
    public void startActivityForResult(final Intent intent, final int requestCode)
    {
        new TampilAds()
        {
            @Override
            protected void afterAds()
            {
                FragUtama.super.startActivityForResult(intent, requestCode);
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
                FragUtama.super.startActivityForResult(intent, requestCode, options);
            }
        };
    }
}
