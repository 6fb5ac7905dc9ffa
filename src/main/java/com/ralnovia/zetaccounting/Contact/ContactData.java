package com.ralnovia.zetaccounting.Contact;

/**
 * One phone entry of the contacts list: the display name and its number.
 */
public class ContactData {
    private final String nama;
    private final String noHp;

    public ContactData(String nama, String noHp) {
        this.nama = nama;
        this.noHp = noHp;
    }

    public String getNama() {
        return nama;
    }

    public String getNoHp() {
        return noHp;
    }
}
