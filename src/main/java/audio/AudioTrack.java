package audio;

/**
 * A recitation of the sura: its title, the name of the file it plays, and that file's address.
 */
public class AudioTrack {
    public final String title;
    public final String fileType;
    public final String url;

    public AudioTrack(String title, String fileType, String url) {
        this.title = title;
        this.fileType = fileType;
        this.url = url;
    }

    // What the recitation list shows.
    @Override
    public String toString() {
        // The recitation list's ArrayAdapter shows this string on each row.
        return title;
    }
}
