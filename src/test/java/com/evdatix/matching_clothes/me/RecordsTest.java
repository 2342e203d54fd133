/*
 * Tests the my-collection and browse-records screens and their adapters using DownloadRecord rows
 * that record writes straight into the app's DAO session. listEditDelete runs one scenario on
 * either screen: edit, a refused delete, choosing one row, deleting it, then selecting all and
 * deleting. The screen, the id of the row's select view and the expected texts are passed in.
 * confirmDelete taps delete and accepts the dialog, and mark reports which mipmap a row's check
 * image was created from. A separate test drives the two adapters on a bare RecyclerView. Another
 * checks the favourites menu of CollectionActivity, whose rows come from DbUtil rather than
 * record.
 */
package com.evdatix.matching_clothes.me;

import static com.evdatix.matching_clothes.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.matching_clothes.App;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.entity.BaseMapper;
import com.evdatix.matching_clothes.entity.DownloadRecord;
import com.evdatix.matching_clothes.ui.activity.BrowseRecordsActivity;
import com.evdatix.matching_clothes.ui.activity.CollectionActivity;
import com.evdatix.matching_clothes.ui.activity.MyCollectionActivity;
import com.evdatix.matching_clothes.ui.adapter.BrowseRecordsAdapter;
import com.evdatix.matching_clothes.ui.adapter.MyCollectionAdapter;
import com.evdatix.matching_clothes.util.DbUtil;
import com.google.gson.Gson;
import com.zsxf.framework.bean.VideoInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** My collection and browse records: DownloadRecord rows (nothing in the app inserts them, so the test does). */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Test
    public void myCollectionListsEditsAndDeletes() throws Exception {
        // Rows are listed newest first, so inserting 甲, 乙, 丙 lists them as 丙, 乙, 甲.
        record("甲", "2", "3");
        // The row with category "1" is left out of my collection and survives the deletes.
        record("别类", "1", "3");
        record("乙", "2", "3");
        record("丙", "2", "3");
        listEditDelete(MyCollectionActivity.class, R.id.linSelect, "丙\n乙\n甲\n", "乙\n甲\n", "我的收藏\n编辑\n暂无收藏\n");
        // The one row left is the category "1" record the screen never showed.
        assertEquals(1, App.getDaoSession().queryBuilder(DownloadRecord.class).count());
    }

    @Test
    public void browseRecordsListsEditsAndDeletes() throws Exception {
        // Browse records lists all three rows, each with its title and the 说明 text.
        record("甲", "2", "3");
        record("乙", "1", "1");
        record("丙", "3", "2");
        listEditDelete(BrowseRecordsActivity.class, R.id.linSelects, "丙\n说明\n乙\n说明\n甲\n说明\n",
                "乙\n说明\n甲\n说明\n", "浏览记录\n编辑\n暂无浏览记录\n");
        // Selecting all removes every row, so nothing is left in the table.
        assertEquals(0, App.getDaoSession().queryBuilder(DownloadRecord.class).count());
    }

    /** Rows given later through addData are chosen by a tap; a delete leaves nothing chosen, so a tap chooses again. */
    @Test
    public void rowsAddedLaterAreChosenAndADeleteClearsTheChoice() throws Exception {
        record("甲", "2", "3");
        record("乙", "2", "3");
        record("丙", "2", "3");
        // A bare activity hosts the list so the adapters are tested without their screens.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        // The adapter starts empty, and its rows come later through addData.
        BrowseRecordsAdapter browse = new BrowseRecordsAdapter(host, host, new ArrayList<>());
        list.setAdapter(browse);
        browse.addData(BaseMapper.findByTypes());
        // updateData(true) turns choosing on; after that, a tap on the select view marks the row.
        browse.updateData(true);
        settle(100);
        list.getChildAt(0).findViewById(R.id.linSelects).performClick();
        assertTrue(browse.isSelect());
        // Deleting the chosen row must also clear the choice.
        browse.delSelect();
        assertFalse(browse.isSelect());
        settle(100);
        // After the delete, the new first row can be chosen again.
        list.getChildAt(0).findViewById(R.id.linSelects).performClick();
        assertTrue(browse.isSelect());

        MyCollectionAdapter mine = new MyCollectionAdapter(host, host, new ArrayList<>());
        list.setAdapter(mine);
        // my-collection rows come from findByType, and browse rows come from findByTypes.
        mine.addData(BaseMapper.findByType());
        mine.updateData(true);
        settle(100);
        list.getChildAt(0).findViewById(R.id.linSelect).performClick();
        assertTrue(mine.isSelect());
        mine.delSelect();
        assertFalse(mine.isSelect());
        settle(100);
        list.getChildAt(0).findViewById(R.id.linSelect).performClick();
        assertTrue(mine.isSelect());
        // Only 甲 is left, because the row deleted through the browse adapter is also gone from
        // what findByType returns.
        assertEquals("甲\n", texts(list));
    }

    /** The favourites menu opened while the list redraws (right after a tap on the row) offers no delete. */
    @Test
    public void favouritesMenuOpenedWhileTheListRedrawsDeletesNothing() throws Exception {
        // Gson reads the unquoted names and single quotes, and the row is stored under type
        // "collect".
        DbUtil.insert(App.getDaoSession(), new Gson().fromJson("{videoId:'7',title:'丁'}", VideoInfoBean.class), "collect");
        Activity screen = open(CollectionActivity.class, new Intent().putExtra("type", "collect"));
        View row = ((RecyclerView) screen.findViewById(R.id.history_rec_view)).getChildAt(0);
        // Tapping the row starts a redraw of the list, and the menu is opened before it settles.
        row.performClick();
        row.findViewById(R.id.make_record_more).performClick();
        // Picks the menu's second item; no confirm dialog may follow.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertFalse(dialogTexts().contains("你确定要删除此记录吗?"));
        // The favourite with video id 7 must still be stored.
        assertTrue(DbUtil.exists("7", "collect"));
    }

    /**
     * Lists the rows; edit, delete with none chosen, choose the first row, tap another (the list redraws and the
     * first keeps its mark) and delete the first, then select all and delete; opened again, the screen shows its
     * empty state.
     */
    private static void listEditDelete(Class<? extends Activity> type, int rowSelect, String listed, String rest,
                                       String empty) throws Exception {
        // open hands back the started screen, whose list is already filled.
        Activity screen = open(type, new Intent());
        RecyclerView list = screen.findViewById(R.id.collectionView);
        assertEquals(listed, texts(list));
        screen.findViewById(R.id.tvEdit).performClick();
        settle(100);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.select_container).getVisibility());
        // Deleting with nothing chosen only shows a toast.
        screen.findViewById(R.id.to_delete).performClick();
        assertEquals("请选择要删除的数据", ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).findViewById(rowSelect).performClick();
        // Tapping the second row's body, not its select view, redraws the list but must not move
        // the first row's mark.
        list.getChildAt(1).performClick();
        settle(100);
        assertEquals(R.mipmap.collection_select, mark(list.getChildAt(0), rowSelect));
        assertEquals(R.mipmap.collection_unchecked, mark(list.getChildAt(1), rowSelect));
        // Deleting the chosen first row leaves the rest and closes edit mode.
        confirmDelete(screen);
        assertEquals(rest, texts(list));
        assertEquals(View.GONE, screen.findViewById(R.id.select_container).getVisibility());
        screen.findViewById(R.id.tvEdit).performClick();
        settle(100);
        screen.findViewById(R.id.select_all).performClick();
        confirmDelete(screen);
        // After select-all and delete, the adapter is empty.
        assertEquals(0, list.getAdapter().getItemCount());
        // Opening a new screen shows the empty state: title, edit button and the empty message.
        assertEquals(empty, texts(open(type, new Intent()).getWindow().getDecorView()));
    }

    private static void confirmDelete(Activity screen) throws Exception {
        // Lets earlier taps and redraws finish before delete is tapped.
        settle(100);
        screen.findViewById(R.id.to_delete).performClick();
        assertTrue(dialogTexts().contains("您确定删除此数据吗？"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the delete time to reach the list before the caller checks it.
        settle(300);
    }

    private static int mark(View row, int rowSelect) {
        // The select view's first child is its check image; the created-from resource id shows
        // whether it is the selected or the unchecked mipmap.
        return shadowOf(((ImageView) ((ViewGroup) row.findViewById(rowSelect)).getChildAt(0)).getDrawable())
                .getCreatedFromResId();
    }

    private static void record(String title, String category, String type) {
        // A null id leaves the key to the database. 说明 is the text shown under the title in browse
        // records, and category with type decides which screen lists the row.
        App.getDaoSession().insert(new DownloadRecord(null, "", title, "说明", category, type));
    }
}
