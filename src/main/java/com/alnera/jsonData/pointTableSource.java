package com.alnera.jsonData;

/**
 * Gson target of one series in the point-table sources feed ("pointsTable" array).
 */
public class pointTableSource {

    public String seriesId, seriesName, url;

    public String getseriesId() {
        return seriesId;
    }

    public String getseriesName() {
        return seriesName;
    }

    public String geturl() {
        return url;
    }
}
