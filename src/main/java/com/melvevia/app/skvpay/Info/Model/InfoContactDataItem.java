/*
 * Holds one contact row's icons, title, type and text, fixed at construction and read through
 * getters by InfoContactDataListAdapter.
 */
package com.melvevia.app.skvpay.Info.Model;

/* one contact: type 1 mobile, 2 phone, 3 WhatsApp, 4 email */
public class InfoContactDataItem {
    private final int dataIcon, type, reportShowIcon;
    private final String title, data;

    /**
     * Arguments come in the order dataIcon, title, type, data, reportShowIcon, which differs from
     * the order of the field declarations.
     */
    public InfoContactDataItem(int dataIcon, String title, int type, String data, int reportShowIcon) {
        this.dataIcon = dataIcon;
        this.title = title;
        this.type = type;
        this.data = data;
        this.reportShowIcon = reportShowIcon;
    }

    public int getDataIcon() {
        return dataIcon;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public int getReportShowIcon() {
        return reportShowIcon;
    }
}
