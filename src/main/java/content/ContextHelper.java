package content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextHelper {

    public static Drawable getDrawable(Context context, int id) {
        return context.getResources().getDrawable(id, context.getTheme());
    }
}
