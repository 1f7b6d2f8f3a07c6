/*
 * Shows one word at a time: its picture, a title built from its name and, when English is on, its
 * description, plus a button that plays its sound. The current word is kept in the static
 * MainActivity.word_Index and read from MainActivity.wordList, so onCreate sets that index from
 * the word_Index extra before anything reads it. The arrow buttons and horizontal flings step the
 * index by one, stop at either end of the list, and redraw the image and title. Sounds go through
 * a single SoundPool that is released in onDestroy.
 */
package shizi.jimuruanjian.datas;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import shizi.jimuruanjian.AboutActivity;
import shizi.jimuruanjian.MainActivity;
import shizi.jimuruanjian.R;
import shizi.jimuruanjian.SettingsActivity;

public class wordDetailActivity extends AppCompatActivity implements View.OnTouchListener,GestureDetector.OnGestureListener {
    private CardView cardView;
    /**
     * Turns the card's raw touch events into the gesture callbacks below; only onFling acts on
     * them.
     */
    private GestureDetector gd;
    private SoundPool soundPool;
    /**
     * Id of the sample last loaded into soundPool, kept so it can be unloaded before the next
     * load; it is 0 before any load.
     */
    private int sound_id;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_detail);
        // Allows up to 10 streams to play at once on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        gd = new GestureDetector(this, this);
        // With no extra present, the index defaults to 1, which is the second word.
        int word_Index= getIntent().getIntExtra("word_Index",1);
        // Written to the shared static so that the arrows, the flings and the sound button all
        // work from this same index.
        MainActivity.word_Index=word_Index;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (MainActivity.showEn) {
                getSupportActionBar().setTitle(MainActivity.wordList.get(MainActivity.word_Index).getName() + "(" + MainActivity.wordList.get(MainActivity.word_Index).getwordDesc() + ")");
            }else{
                getSupportActionBar().setTitle(MainActivity.wordList.get(MainActivity.word_Index).getName());
            }

        }
        ImageView iv = findViewById(R.id.word_imageView);
        cardView= findViewById(R.id.cv);
        // Making the card long-clickable lets it claim the down event, which onDown leaves
        // unhandled, so the later move and up events still reach onTouch and a fling can be
        // detected.
        cardView.setOnTouchListener(this);
        cardView.setLongClickable(true);
        gd = new GestureDetector(this);

        ImageButton btnSound= findViewById(R.id.btimgsound);
        ImageButton btnArrowLeft= findViewById(R.id.arrowL);
        ImageButton btnArrowRight= findViewById(R.id.arrowR);
        ImageButton btnBack= findViewById(R.id.back);
        // The image comes from the shared list at the current index, not from the word_image extra
        // the adapter also sends.
        Glide.with(this).load(MainActivity.wordList.get(MainActivity.word_Index).getLogoUrl()).into(iv);

        //加载完成的监听设置
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                //音频加载完成之后，进行播放
                soundPool.play(sampleId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        btnSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The word's speech name is looked up as a raw resource of this package;
                // getIdentifier returns 0 when no resource has that name.
                int id = view.getContext().getResources().getIdentifier(MainActivity.wordList.get(MainActivity.word_Index).getSpeechUri(), "raw",view.getContext().getPackageName());
                // The previous sample is unloaded before the new one is loaded, so repeated taps
                // do not pile up samples; playback starts only in the load-complete listener, not
                // here.
                soundPool.unload(sound_id);
                sound_id = soundPool.load(view.getContext(), id, 1);
            }
        });

        btnArrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At the last word the tap does nothing, which keeps the index inside the list:
                // with 5 words, the index stops at 4.
                if (MainActivity.word_Index == MainActivity.wordList.size() - 1)
                    return;
                MainActivity.word_Index++;
                ImageView iv = findViewById(R.id.word_imageView);
                Glide.with(view).load(MainActivity.wordList.get(MainActivity.word_Index).getLogoUrl()).into(iv);
                // The title is rebuilt the same way as in onCreate so that it matches the new
                // word.
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    if (MainActivity.showEn) {
                        getSupportActionBar().setTitle(MainActivity.wordList.get(MainActivity.word_Index).getName() + "(" + MainActivity.wordList.get(MainActivity.word_Index).getwordDesc() + ")");
                    }else{
                        getSupportActionBar().setTitle(MainActivity.wordList.get(MainActivity.word_Index).getName());
                    }
                }
            }
        });

        btnArrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At the first word the tap is ignored, so the index never goes below 0.
                if (MainActivity.word_Index == 0)
                    return;
                MainActivity.word_Index--;
                ImageView iv = findViewById(R.id.word_imageView);
                Glide.with(view).load(MainActivity.wordList.get(MainActivity.word_Index).getLogoUrl()).into(iv);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    if (MainActivity.showEn) {
                        getSupportActionBar().setTitle(MainActivity.wordList.get(MainActivity.word_Index).getName() + "(" + MainActivity.wordList.get(MainActivity.word_Index).getwordDesc() + ")");
                    }else{
                        getSupportActionBar().setTitle(MainActivity.wordList.get(MainActivity.word_Index).getName());
                    }
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Frees every sample the pool still holds when the screen is destroyed.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns whatever the detector reports; of the gesture callbacks below, only onFling does
        // any work.
        return gd.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false here leaves the down event to the card's own handling.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Horizontal distance is measured from the first touch to the lift, and vertical movement is
     * ignored. For example, a swipe from x=300 to x=150 at 500 px/s travels 150 px to the left and
     * shows the next word.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A swipe to the right counts when it travels more than 100 px at more than 200 px/s and
        // shows the previous word.
        if((e2.getX()-e1.getX())>100 && Math.abs(velocityX)>200){
            // Returning at the first word keeps the index from going below 0.
            if(MainActivity.word_Index==0)
                return false;
            MainActivity.word_Index--;
            ImageView iv = findViewById(R.id.word_imageView);
            Glide.with(this).load(MainActivity.wordList.get(MainActivity.word_Index).getLogoUrl()).into(iv);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle(MainActivity.wordList.get(MainActivity.word_Index).getName() + (MainActivity.showEn ? "(" + MainActivity.wordList.get(MainActivity.word_Index).getwordDesc() + ")" : ""));
            }
        }else if((e1.getX()-e2.getX())>100 && Math.abs(velocityX)>200){
            // This branch is the swipe to the left, which shows the next word; at the last word it
            // stops so the index stays inside the list.
            if(MainActivity.word_Index == MainActivity.wordList.size() - 1)
                return false;
            MainActivity.word_Index++;
            ImageView iv = findViewById(R.id.word_imageView);
            Glide.with(this).load(MainActivity.wordList.get(MainActivity.word_Index).getLogoUrl()).into(iv);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                if (MainActivity.showEn) {
                    getSupportActionBar().setTitle(MainActivity.wordList.get(MainActivity.word_Index).getName() + "(" + MainActivity.wordList.get(MainActivity.word_Index).getwordDesc() + ")");
                }else{
                    getSupportActionBar().setTitle(MainActivity.wordList.get(MainActivity.word_Index).getName());
                }
            }
        }
        // The fling is always reported as unhandled, even after the page has changed.
        return false;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        Uri uri;
        // About and settings open their screens, and the two web items open a page through
        // ACTION_VIEW; after each break, control still reaches the super call at the end.
        switch (item.getItemId()) {

            case R.id.item_popup_about:
                startActivity(new Intent(this, AboutActivity.class));


                break;
            case R.id.item_popup_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.item_web_1:
                uri = Uri.parse("http://blog.example/s/post-one.html");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.item_web_2:
                uri = Uri.parse("http://blog.example/s/post-two.html");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
        }

        // The action-bar up arrow closes this screen, returning to whatever launched it.
        if (item.getItemId() == android.R.id.home) {

            finish();

            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu whose item ids onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.navigation_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
