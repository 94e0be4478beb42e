/*
 * Handles the rate-us dialog's positive action. It records that the user chose to rate, opens this
 * package's store listing, then dismisses the dialog held by SaveImageACtivity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.SaveImageACtivity;

public class RateUsListener implements View.OnClickListener {
    public final SaveImageACtivity activity;

    public RateUsListener(SaveImageACtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editP = this.activity.getApplicationContext().getSharedPreferences("coupletraditionalsuit", Context.MODE_PRIVATE).edit();
        editP.putString("traditional_rate_us", "1");
        // commit() writes synchronously, so "traditional_rate_us" = "1" is saved in the private
        // "coupletraditionalsuit" preferences before the store opens.
        editP.commit();
        String url = "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName();
        Intent store = new Intent("android.intent.action.VIEW");
        store.setData(Uri.parse(url));
        this.activity.startActivity(store);
        this.activity.rateUsDialog.dismiss();
    }
}
