package com.caldavo.lexvonta.util;

// The event reporter under the name that other versions of the code use.
public class StatsReporter extends EventLogger {

    // The episode-selection report: the playback-detail data point under this version's name.
    public static void reportSelection(String data, String url, int bitrate, int duration, String serial, String song, int title,
                                       int status, String encoding, int cache, int pcm) {
        reportPlaybackDetail(data, url, bitrate, duration, serial, song, title, status, encoding, cache, pcm);
    }

    // The subscription status page's show and click data points: the pay-page data point under this version's names.
    public static void reportSubscriptionShow(String source, String login, String bound) {
        reportPayPageDetail(source, login, bound);
    }

    public static void reportSubscriptionClick(String source, String button) {
        reportPayPageDetail(source, button, "");
    }

    // The search-path report: the list-item data point under this version's name.
    public static void reportPath(int type, String id, String name, int position, int state, String source, int count, int page) {
        reportListItem(type, id, name, position, state, source, count, page);
    }
}
