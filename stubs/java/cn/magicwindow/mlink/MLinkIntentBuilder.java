// Stand-in for MagicWindow's MLinkIntentBuilder: an Intent for the target screen carrying the link's parameters as extras.
package cn.magicwindow.mlink;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

public class MLinkIntentBuilder {
    public static Intent buildIntent(Map<String, String> paramMap, Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        for (Map.Entry<String, String> e : paramMap.entrySet()) {
            intent.putExtra(e.getKey(), e.getValue());
        }
        return intent;
    }
}
