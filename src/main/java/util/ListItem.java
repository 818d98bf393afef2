package util;

/**
 * A row of the sura list (type 25), or the callback that EventSender hands the ad server's answer to
 * (type 11).
 */
public class ListItem {
    public final int type;
    /**
     * Set by EventSender from the server's reply; null until a reply arrives.
     */
    public String answer;

    public ListItem(int type) {
        this.type = type;
    }
}
