/*
 * Presents a switch for the "showEn" flag kept in the private preferences file that MainActivity
 * also reads. The switch starts from the stored value, defaulting to true. Each toggle writes the
 * new value with a synchronous commit and also sets MainActivity.showEn, so the stored and static
 * flags agree. The action bar's up button closes the screen.
 */
package shizi.jimuruanjian;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class SettingsActivity extends AppCompatActivity {
    private Switch mSwitch;
    private TextView setting,textSize;
    private LinearLayout text;
    private CheckBox showEn;
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("设置");
        }

        mSwitch=findViewById(R.id.switchShowEn);
         sp=getSharedPreferences("shiziJmrjSetting.txt", Activity.MODE_PRIVATE);

       // Uses the same default of true as MainActivity so both screens agree before anything is
       // saved.
       boolean savedShowEn= sp.getBoolean("showEn",true);
        mSwitch.setChecked(savedShowEn);
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches store isChecked itself, so the saved flag always equals the switch
                // state; commit writes synchronously rather than in the background.
                if (isChecked){
                    SharedPreferences.Editor editor=sp.edit();
                    editor.putBoolean("showEn",isChecked);
                    editor.commit();
                    MainActivity.showEn=isChecked;
                }else {
                    SharedPreferences.Editor editor=sp.edit();
                    editor.putBoolean("showEn",isChecked);
                    MainActivity.showEn=isChecked;
                    editor.commit();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

}
