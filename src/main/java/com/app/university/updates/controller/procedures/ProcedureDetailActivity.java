/*
 * Displays one procedure taken from the launching intent. The title goes through HtmlCompat into a
 * TextView, and the description is shown as a full HTML page in a WebView. The toolbar's up arrow
 * closes the screen.
 */
package com.app.university.updates.controller.procedures;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;

import com.app.university.updates.R;
import com.app.university.updates.model.ProcedureVO;
import com.app.university.updates.utils.Constants;

/**
 * Shows one procedure, passed as a ProcedureVO under Constants.INTENT_KEY_PROCEDURE: its title,
 * and its description as an HTML page.
 */
public class ProcedureDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procedure_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null after setSupportActionBar, so it is used directly.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.procedures);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.Pacific_Blue_dark));
        }

        // Callers must put a ProcedureVO under this key, because the lines below read its fields
        // with no null check.
        ProcedureVO procedureVO = getIntent().getParcelableExtra(Constants.INTENT_KEY_PROCEDURE);
        TextView title = findViewById(R.id.tv_procedure_title);
        // FROM_HTML_MODE_LEGACY separates block-level elements with blank lines.
        title.setText(HtmlCompat.fromHtml(procedureVO.title, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The description is server HTML, shown as the body of a UTF-8 page.
        WebView description = findViewById(R.id.wv_procedure_desc);
        // With a null base URL, relative links and images in the description have no base to
        // resolve against; the meta charset and the "UTF-8" argument together keep non-ASCII text
        // intact.
        description.loadDataWithBaseURL(null, "<html><head><meta charset=\"utf-8\" /></head><body>"
                + procedureVO.description + "</body></html>", "text/html", "UTF-8", null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only finishes this activity, returning to whichever screen started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
