package androidx.activity;

public final class f {

    // Appends a, then b, and gives the builder's text.
    public static String j(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }
}
