/*
 * Captures the generic type List<AdsItem> for Gson through a TypeToken subclass; the activity
 * argument is not stored.
 */
package app.listeners;

import com.solrator.traditional.photo.suit.photo.editor.activity.AdsActivity;

import com.solrator.traditional.photo.suit.photo.editor.model.AdsItem;

import java.util.List;

public class AdsListLoader extends com.google.gson.reflect.TypeToken<List<AdsItem>> {
    public AdsListLoader(AdsActivity activity) {
        super();
    }
}
