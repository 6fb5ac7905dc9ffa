/*
 * Collects per-day equipment cost records, each holding a depreciation amount and a damage amount,
 * and sums them across all days. Records are looked up by Date equality, so get(Date) and
 * setBebanRusak match only a Date with the same millisecond value, and the first match wins if
 * dates repeat. sortir reorders the shared list in place, which also changes what get(int) and
 * getDailies return.
 */
package com.ralnovia.zetaccounting.penyusutanperalatan.datareport;

import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

/**
 * Kelas ini digunakan untuk mengakomodasi nilai nilai penyusutan dan beban peralatan rusak secara harian.
 */
public class BebanPeralatanHarian
{
    private final ArrayList<Daily> dailies;

    public BebanPeralatanHarian()
    {
        dailies=new ArrayList<>();
    }

    public void add(Daily daily)
    {
        dailies.add(daily);
    }

    /**
     * Returns false and changes nothing when no record has that date.
     */
    public boolean setBebanRusak(Date tgl, LocalDecimal rusak)
    {
        for(Daily daily : dailies)
            if(daily.getTgl().equals(tgl))
            {
                daily.setRusak(rusak);
                return true;
            }
        return false;
    }

    public ArrayList<Daily> getDailies(){return dailies;}
    public Daily get(int index){return dailies.get(index);}
    /**
     * Returns null when no day matches.
     */
    public Daily get(Date tgl)
    {
        for(Daily daily : dailies)
            if(daily.getTgl().equals(tgl))
                return daily;
        return null;
    }

    /**
     * An empty list yields zero for this and the other totals.
     */
    public LocalDecimal getTotalPenyusutan()
    {
        LocalDecimal total=LocalDecimal.valueOf(0L);
        for(Daily daily : dailies)
            total=total.tambah(daily.getPenyusutan());
        return total;
    }

    public LocalDecimal getTotalRusak()
    {
        LocalDecimal total=new LocalDecimal(0);
        for(Daily daily : dailies)
            total=total.tambah(daily.getRusak());
        return total;
    }

    public LocalDecimal getTotalBeban()
    {
        LocalDecimal total=new LocalDecimal(0);
        // Each day contributes rusak plus penyusutan, so the result equals getTotalPenyusutan plus
        // getTotalRusak.
        for(Daily daily : dailies)
            total=total.tambah(daily.getRusak()).tambah(daily.getPenyusutan());
        return total;
    }

    public int size(){return dailies.size();}

    public static class Daily
    {
        private final LocalDecimal penyusutan;
        private LocalDecimal rusak;
        private Date tgl;
        /**
         * Read only by getTglStr(); the constructors leave it unset, so one of the setTgl
         * overloads that takes a format, or setFormat, supplies it.
         */
        private SimpleDateFormat format;

        public Daily(Date tgl, LocalDecimal penyusutan)
        {
            this.penyusutan=penyusutan;
            this.tgl = tgl;
            // Damage starts at zero and is filled in later through setBebanRusak or setRusak.
            rusak = new LocalDecimal(0);
        }

        public Daily(Date tgl)
        {
            this.penyusutan=LocalDecimal.valueOf(0L);
            this.tgl = tgl;
            rusak = new LocalDecimal(0);
        }

        public Date getTgl()
        {
            return tgl;
        }
        public String getTglStr()
        {
            return MetStr.getTgl(tgl,format);
        }

        public String getTglStr(SimpleDateFormat f)
        {
            return MetStr.getTgl(tgl,f);
        }

        public LocalDecimal getPenyusutan()
        {
            return penyusutan;
        }
        public LocalDecimal getRusak()
        {
            return rusak;
        }

        public LocalDecimal getBeban()
        {
            return penyusutan.tambah(rusak);
        }

        public void setRusak(LocalDecimal rusak)
        {
            this.rusak = rusak;
        }

        public void setTgl(String tgl, SimpleDateFormat format)
        {
            // The date is parsed with the same format that is then kept for getTglStr().
            this.tgl = MetDate.stringToDate(tgl,format);
            this.format=format;
        }

        public void setTgl(Date tgl,SimpleDateFormat format)
        {
            this.format=format;
            this.tgl = tgl;
        }
        public void setTgl(Date tgl)
        {
            this.tgl = tgl;
        }
        public void setFormat(SimpleDateFormat format) {this.format=format;}
    }
    /**
     * Codes: saz and sza sort by depreciation ascending and descending, sv0 and sv1 by total cost
     * ascending and descending, son by date ascending, and any other code by date descending. A
     * null code makes the string switch throw NullPointerException.
     */
    public void sortir(final String sortCode)
    {
        Collections.sort(dailies, new Comparator<Daily>()
        {
            @Override
            public int compare(Daily dailya, Daily dailyb)
            {
                LocalDecimal result;
                switch (sortCode)
                {
                    case "saz":
                        result = dailya.getPenyusutan().kurang(dailyb.getPenyusutan());
                        break;

                    case "sza":
                        result = dailyb.getPenyusutan().kurang(dailya.getPenyusutan());
                        break;

                    case "sv0":
                        result = dailya.getBeban().kurang(dailyb.getBeban());
                        break;

                    case "sv1":
                        result= dailyb.getBeban().kurang(dailya.getBeban());
                        break;

                    case "son":
                        result= LocalDecimal.valueOf(dailya.tgl.compareTo(dailyb.tgl));
                        break;

                    default:
                        result= LocalDecimal.valueOf(dailyb.tgl.compareTo(dailya.tgl));
                        break;
                }
                // Only the sign of the difference is used, so a difference of 2.5 returns 1 and
                // one of -0.1 returns -1. Collections.sort is stable, so equal days keep their
                // insertion order.
                return Double.compare(result.doubleValue(), 0d);
            }
        });
    }


}
