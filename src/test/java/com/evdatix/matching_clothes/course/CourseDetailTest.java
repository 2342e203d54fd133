/*
 * Tests the course detail screen and the local study, favourite, history and comment records it
 * writes through DbUtil and CommentDataUtil. detail() builds the intent the course lists build,
 * and opened() waits until the current episode's title appears. pick() makes ShadowMediaPlayer
 * report a 60-second clip before tapping a catalogue row, so the chosen episode can play, and
 * player() reads BaseVideoView's private mUrl by reflection to see which link was set. The later
 * tests check that these records appear in MainActivity's study tab or in CollectionActivity, show
 * their progress and can be removed; dbRules calls the data helpers directly.
 */
package com.evdatix.matching_clothes.course;

import static com.evdatix.matching_clothes.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.matching_clothes.App;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.entity.CommentBean;
import com.evdatix.matching_clothes.entity.StudyBean;
import com.evdatix.matching_clothes.entity.my_cache.VideoCacheView;
import com.evdatix.matching_clothes.ui.activity.CollectionActivity;
import com.evdatix.matching_clothes.ui.activity.CourseDetailActivity;
import com.evdatix.matching_clothes.ui.activity.MainActivity;
import com.evdatix.matching_clothes.util.CommentDataUtil;
import com.evdatix.matching_clothes.util.DbUtil;
import com.google.gson.Gson;
import com.zsxf.framework.bean.VideoInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import xyz.doikki.videoplayer.player.BaseVideoView;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

    /** The intent the course lists build (HomePageFragment, VideoFragment, MoreActivity); vid null = none. */
    private static CourseDetailActivity detail(String categoryId, String title, String vid) throws Exception {
        backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("sourceTitle", title).putExtra("sourceItemId", categoryId).putExtra("videoType", false);
        // With a null vid the extra is left out, rather than stored as null.
        if (vid != null) {
            intent.putExtra("vid", vid);
        }
        return opened(intent);
    }

    private static CourseDetailActivity opened(Intent intent) throws Exception {
        CourseDetailActivity a = open(CourseDetailActivity.class, intent);
        // Allows up to 20 s, because the title shows only after the catalogue reply arrives.
        assertTrue(until(() -> title(a).length() > 0, 20000));
        return a;
    }

    private static String title(CourseDetailActivity a) {
        return ((TextView) a.findViewById(R.id.curr_video_title)).getText().toString();
    }

    /** Taps a view and lets the main looper run (ButterKnife ignores a second tap until then). */
    private static void tap(View view) throws InterruptedException {
        view.performClick();
        settle(100);
    }

    /** Picks an episode in the catalogue, as a user tap does; it then plays. */
    private static void pick(CourseDetailActivity a, int position) throws InterruptedException {
        // Every data source reports 60000 ms of duration and no preparation delay, so any picked
        // episode can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        RecyclerView catalogue = a.findViewById(R.id.detail_rec_view);
        // Scrolling comes first because findViewHolderForAdapterPosition returns null for a row
        // that is not laid out.
        catalogue.scrollToPosition(position);
        tap(list(catalogue, R.id.detail_rec_view).findViewHolderForAdapterPosition(position).itemView);
    }

    private static int heart(CourseDetailActivity a) {
        // getCreatedFromResId gives the resource the drawable was loaded from, which the tests
        // compare with the heart mipmaps.
        return shadowOf(((ImageView) a.findViewById(R.id.img_collect)).getDrawable()).getCreatedFromResId();
    }

    /** A field of the player view: its URL (mUrl). */
    private static Object player(CourseDetailActivity a, String name) {
        try {
            // The field is looked up on BaseVideoView, where it is declared; getDeclaredField does
            // not search superclasses.
            Field field = BaseVideoView.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(a.findViewById(R.id.dk_player));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RecyclerView list(View root, int id) throws InterruptedException {
        // Lets pending layout run, so the list's children are there when the caller reads them.
        settle(100);
        return root.findViewById(id);
    }

    @Test
    public void detailLoadsCatalogueAndPlaysBilibiliRowThroughResolver() throws Exception {
        String played = backend() + "/media/bili/BV1Qx4y1N7aA.mp4";
        // Registers a 60-second clip for the resolved URL so the shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(played), new ShadowMediaPlayer.MediaInfo(60000, 0));
        CourseDetailActivity a = detail("1808", "通勤西装这样穿更显气质", "0");
        assertEquals("第1节·搭配思路", title(a));
        // The catalogue of this course has 16 episodes.
        assertEquals(16, list(a.getWindow().getDecorView(), R.id.detail_rec_view).getAdapter().getItemCount());
        VideoCacheView player = a.findViewById(R.id.dk_player);
        // Each poll taps play again while the player is not playing, because a tap made before the
        // link arrives cannot start playback.
        assertTrue(until(() -> { // play, once the resolver has answered
            if (player.getCurrentPlayState() == VideoCacheView.STATE_PLAYING) {
                return true;
            }
            a.findViewById(R.id.ic_play_btn).performClick();
            return false;
        }, 20000));

        tap(a.findViewById(R.id.comment));
        assertEquals(View.GONE, a.findViewById(R.id.detail_rec_view).getVisibility());
        RecyclerView comments = list(a.getWindow().getDecorView(), R.id.comment_view);
        assertEquals(View.VISIBLE, comments.getVisibility());
        // This course shows 9 comments.
        assertEquals("9", ((TextView) a.findViewById(R.id.comment_num)).getText().toString());
        View row = comments.getChildAt(0);
        tap(row.findViewById(R.id.liked));
        CommentBean first = CommentDataUtil.findAll("1808").get(0);
        assertTrue(first.getLiked());
        // While a comment is liked, the count shows the stored number plus one; the sum is done
        // before the string is joined, so 5 gives "6".
        assertEquals(first.getNum() + 1 + "", ((TextView) row.findViewById(R.id.c_num)).getText().toString());
        comments.getAdapter().notifyDataSetChanged(); // rebound, as after scrolling
        row = list(a.getWindow().getDecorView(), R.id.comment_view).getChildAt(0);
        // After rebinding, the count still shows plus one, so the liked state is read back from
        // storage rather than kept in the view.
        assertEquals(first.getNum() + 1 + "", ((TextView) row.findViewById(R.id.c_num)).getText().toString());
        tap(row.findViewById(R.id.liked));
        // A second tap unlikes the comment and shows the stored number again.
        assertEquals(first.getNum() + "", ((TextView) row.findViewById(R.id.c_num)).getText().toString());
        tap(a.findViewById(R.id.jianjie));
        assertEquals(View.GONE, comments.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.detail_jianjie).getVisibility());
        assertNotNull(((ImageView) a.findViewById(R.id.detail_jianjie)).getDrawable());
    }

    @Test
    public void addToStudyThenStudyTabListsItAndOpensItsVideo() throws Exception {
        backend();
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.tab_study));
        settle(300);
        // The study tab's fragment is looked up by its tag "tab3".
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.none_records).getVisibility());

        CourseDetailActivity a = detail("1809", "小个子女生显高穿搭法则", "2");
        pick(a, 0); // the bilibili episode
        tap(a.findViewById(R.id.add_stu));
        assertEquals("已成功加入学习", ShadowToast.getTextOfLatestToast());
        // The INDEX row keeps the episode playing when the course was added, here the first one.
        assertEquals("180901", DbUtil.findList("1809", "INDEX", 0).get(0).getVideoId());
        // The CHILD rows, one per episode (16), are written asynchronously, hence the wait.
        assertTrue(until(() -> DbUtil.findList("1809", "CHILD", 0).size() == 16, 20000));
        // Three episodes are watched after adding; progress is 3 × 100 / 16 = 18.75, which the row
        // shows as 18.
        pick(a, 3);
        pick(a, 1);
        pick(a, 2);
        tap(a.findViewById(R.id.add_stu));
        assertEquals("已经在学习任务了，无需重复添加", ShadowToast.getTextOfLatestToast());
        // The repeated add is refused and still leaves one INDEX row.
        assertEquals(1, DbUtil.findList("1809", "INDEX", 0).size());

        tap(main.findViewById(R.id.tab_home));
        tap(main.findViewById(R.id.tab_study));
        settle(300);
        RecyclerView rows = list(tab, R.id.completeView);
        assertEquals("第1节·搭配思路\n小个子女生显高穿搭法则\n学习18%\n", texts(rows));
        assertEquals(18, ((ProgressBar) rows.getChildAt(0).findViewById(R.id.progress)).getProgress());
        rows.getChildAt(0).performClick();
        Intent next = nextStarted();
        // The row opens the last episode picked, position 2, whose id ends in 03.
        assertEquals("180903", next.getStringExtra("vid"));
        assertEquals("第3节·配色要点", title(opened(next)));
    }

    @Test
    public void bilibiliLinkOfACourseIsFetchedWhileAnotherCoursesLinksAreHeld() throws Exception {
        CourseDetailActivity a = detail("1808", "通勤西装这样穿更显气质", "1");
        // The second detail screen is opened while the first one still exists, so both courses
        // have links to resolve.
        CourseDetailActivity b = detail("1809", "小个子女生显高穿搭法则", "0");
        String link = backend() + "/media/bili/";
        // Waits until the second course's player has its link before picking in the first course.
        assertTrue(until(() -> (link + "BV1Rk4y1C7bB.mp4").equals(player(b, "mUrl")), 20000));
        pick(a, 0); // the first course's bilibili episode, while the links of the second are held
        assertTrue(until(() -> (link + "BV1Qx4y1N7aA.mp4").equals(player(a, "mUrl")), 10000));
    }

    @Test
    public void studyRowWithNoWatchedEpisodeShowsNoProgressOnAReusedRow() throws Exception {
        // Course 1810 is added with no vid and no episode watched, so its row must show 0%.
        tap(detail("1810", "梨形身材扬长避短的穿法", null).findViewById(R.id.add_stu));
        CourseDetailActivity a = detail("1809", "小个子女生显高穿搭法则", "2");
        tap(a.findViewById(R.id.add_stu));
        assertTrue(until(() -> DbUtil.findList("1809", "CHILD", 0).size() == 16, 20000));
        pick(a, 1);
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.tab_study));
        settle(300);
        RecyclerView rows = list(main.getSupportFragmentManager().findFragmentByTag("tab3").getView(), R.id.completeView);
        // One episode watched out of 16 gives 6.25, shown as 6%.
        assertEquals("学习6%", ((TextView) rows.getChildAt(0).findViewById(R.id.stu_progress)).getText().toString());
        tap(rows.getChildAt(0).findViewById(R.id.make_record_more));
        // Cancelling the first course moves the 1810 row into the reused first row, which must not
        // keep the 6% of the row it replaces.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0); // 取消学习
        settle(300);
        assertEquals("第1节·搭配思路\n梨形身材扬长避短的穿法\n学习0%\n", texts(rows));
        assertEquals(0, ((ProgressBar) rows.getChildAt(0).findViewById(R.id.progress)).getProgress());
    }

    @Test
    public void favouriteThenFavouritesListShowsItAndDeleteRemovesIt() throws Exception {
        backend();
        Intent favourites = new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class)
                .putExtra("type", "collect").putExtra("title", "我的收藏");
        CollectionActivity empty = open(CollectionActivity.class, favourites);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_message).getVisibility());

        CourseDetailActivity a = detail("1810", "梨形身材扬长避短的穿法", null);
        // Opening the detail screen records the first episode in history.
        assertTrue(DbUtil.exists("181001", "history"));
        View heart = a.findViewById(R.id.btn_collect);
        tap(heart);
        pick(a, 1);
        // The second episode is not a favourite, so its heart is plain; going back to the first
        // episode turns it red again.
        assertEquals(R.mipmap.heart_icon, heart(a));
        pick(a, 0);
        assertEquals(R.mipmap.heart_icon_red, heart(a));
        // The heart toggles: this tap removes the favourite and the next one adds it back.
        tap(heart);
        assertFalse(DbUtil.exists("181001", "collect"));
        tap(heart);
        assertTrue(DbUtil.exists("181001", "collect"));

        CollectionActivity c = open(CollectionActivity.class, favourites);
        RecyclerView rows = list(c.getWindow().getDecorView(), R.id.history_rec_view);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Each favourite row shows the episode title and the day it was saved, formatted as
        // yyyy-MM-dd.
        assertEquals("我的收藏\n第1节·搭配思路\n" + day + "\n", texts(c.getWindow().getDecorView()));
        tap(rows.getChildAt(0));
        assertEquals("181001", nextStarted().getStringExtra("vid"));

        tap(rows.getChildAt(0).findViewById(R.id.make_record_more));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("查看\n删除\n", dialogTexts());
        // Item 1 of the menu is delete, which asks for confirmation before removing the row.
        shadowOf(menu).clickOnItem(1);
        assertTrue(dialogTexts().contains("你确定要删除此记录吗?"));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(0, rows.getAdapter().getItemCount());
        assertFalse(DbUtil.exists("181001", "collect"));
    }

    @Test
    public void dbRules() {
        // Gson parses leniently here, accepting unquoted keys and single-quoted values.
        VideoInfoBean v = new Gson().fromJson("{videoId:'7',categoryId:'1808',title:'t'}", VideoInfoBean.class);
        DbUtil.insert(App.getDaoSession(), v, "collect");
        // A second insert of the same type keeps one row, while the same video under another type
        // gets its own row.
        DbUtil.insert(App.getDaoSession(), v, "collect");
        DbUtil.insert(App.getDaoSession(), v, "history");
        assertEquals(1, DbUtil.findAllByType(App.getDaoSession(), "collect").size());
        assertEquals(1, DbUtil.findAllByType(App.getDaoSession(), "history").size());
        // deleteByCollect removes only the favourite and leaves the history row.
        DbUtil.deleteByCollect(App.getDaoSession(), v);
        assertFalse(DbUtil.exists("7", "collect"));
        assertTrue(DbUtil.exists("7", "history"));

        DbUtil.saveStu(v, "1808", "c", "CHILD", 2);
        // A CHILD row alone does not make the course count as studied; stuExists becomes true only
        // once an INDEX row is saved.
        assertFalse(DbUtil.stuExists("1808"));
        DbUtil.saveStu(v, "1808", "c", "INDEX", 0);
        assertTrue(DbUtil.stuExists("1808"));
        DbUtil.saveStu(v, "1808", "c", "CHILD", 2);
        DbUtil.update("1808", null, "8", "CHILD", true);
        assertEquals(1, DbUtil.findList("1808", "CHILD", 2).size());
        assertEquals("8", DbUtil.findList("1808", "CHILD", 2).get(0).getVideoId());
        assertEquals(1, DbUtil.findList("1808", "CHILD", 1).size());
        assertEquals(3, DbUtil.findList("1808", null, 0).size());
        assertEquals(0, DbUtil.findList("1808", null, null).size());
        DbUtil.delStu("1808");
        // delStu removed every study row for course 1808, the only course saved here, so the table
        // is empty.
        assertEquals(0, App.getDaoSession().queryBuilder(StudyBean.class).count());

        assertEquals(67, App.getDaoSession().queryBuilder(CommentBean.class).count());
        Long id = CommentDataUtil.findAll("1666").get(0).getId();
        // exists() follows the flag that update() sets: true after update(id, true), false after
        // update(id, false), and false for the unknown id -1.
        assertFalse(CommentDataUtil.exists(id));
        CommentDataUtil.update(id, true);
        assertTrue(CommentDataUtil.exists(id));
        CommentDataUtil.update(id, false);
        assertFalse(CommentDataUtil.exists(id));
        assertFalse(CommentDataUtil.exists(-1L));
    }
}
