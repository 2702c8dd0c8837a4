/*
 * Drives the growth-diary screens under Robolectric against the Backend rule, signed in as a fixed
 * account. It also holds the static list helpers that DeviceJobsTest imports. list gets the
 * RecyclerView inside a RefreshRecyclerView, or takes the view itself if it is one. rows counts
 * the adapter's data. row creates and binds a fresh view holder for one data item, so a row can be
 * read and clicked whether or not it is on screen.
 */
package com.peltelin.enclosure;

import static com.peltelin.enclosure.Backend.click;
import static com.peltelin.enclosure.Backend.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelin.enclosure.home.GrowthDiaryActivity;
import com.peltelin.enclosure.home.GrowthDiaryDetailActivity;
import com.peltelin.enclosure.home.GrowthDiaryListActivity;
import com.peltelin.enclosure.home.WebViewActivity;
import com.peltelin.enclosure.my.MyCollectionActivity;
import com.peltelin.enclosure.net.API;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;



/**
 * Each test gets a fresh Backend rule and is signed in by signIn before it runs.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryJobsTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void signIn() throws Exception {
        // Diaries and collections are read and written as this account.
        backend.signIn("13800001501");
    }

    /** The list inside a RefreshRecyclerView or the RecyclerView itself. */
    static RecyclerView list(View view) {
        // The RefreshRecyclerView's first child is taken as its list.
        return view instanceof RefreshRecyclerView ? (RecyclerView) ((RefreshRecyclerView) view).getChildAt(0) : (RecyclerView) view;
    }

    static int rows(View view) {
        // Counts adapter data only, so header views are not counted.
        return ((BaseQuickAdapter<?, ?>) list(view).getAdapter()).getData().size();
    }

    /** Row i (headers not counted) as the list binds it. */
    @SuppressWarnings("unchecked")
    static View row(View view, int i) {
        RecyclerView rv = list(view);
        BaseQuickAdapter<Object, ?> adapter = (BaseQuickAdapter<Object, ?>) rv.getAdapter();
        // Header layouts come before data in adapter positions, so i is shifted past them.
        int position = i + adapter.getHeaderLayoutCount();
        RecyclerView.ViewHolder holder = ((RecyclerView.Adapter<RecyclerView.ViewHolder>) (RecyclerView.Adapter<?>) adapter)
                .createViewHolder(rv, adapter.getItemViewType(position));
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) (RecyclerView.Adapter<?>) adapter).bindViewHolder(holder, position);
        // The bound view is detached from the list, so clicks on it run the adapter's handlers
        // without scrolling.
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void g1_browseByCategoryAndSearch() {
        // The home screen loads its diary list and its category header on open.
        GrowthDiaryActivity home = Robolectric.buildActivity(GrowthDiaryActivity.class).setup().get();
        View diaries = home.findViewById(R.id.recyclerview_GrowthDiaryActivity);
        // Waits until the first page holds ten diaries.
        Backend.await(() -> rows(diaries) == 10);
        // 0x111 is the view type BaseQuickAdapter gives its header, so this builds the header that
        // holds the category list.
        View header = list(diaries).getAdapter().createViewHolder(list(diaries), 0x111).itemView;
        View categories = header.findViewById(R.id.nestRecyclerview_GrowthDiaryActivity);
        // Four categories are expected; the first is 习惯养成.
        Backend.await(() -> rows(categories) == 4);
        assertEquals("习惯养成", text(row(categories, 0), R.id.tv_name));
        // Tapping a category passes its id, c1, to the list screen.
        click(row(categories, 0).findViewById(R.id.linear));
        Intent category = shadowOf(home).getNextStartedActivity();
        assertEquals("c1", category.getStringExtra("id"));

        GrowthDiaryListActivity byCategory = Robolectric.buildActivity(GrowthDiaryListActivity.class, category).setup().get();
        View found = byCategory.findViewById(R.id.recyclerview_GrowthDiaryListActivity);
        // Category c1 is expected to hold five diaries.
        Backend.await(() -> rows(found) == 5);
        EditText search = byCategory.findViewById(R.id.et_search_GrowthDiaryListActivity);
        // Gives the search field focus as a user tap would, before the editor action.
        shadowOf(byCategory).setCurrentFocus(search);
        search.setText("书包");
        // The IME search action runs the search with the field's text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching 书包 leaves one diary, d2.
        Backend.await(() -> rows(found) == 1);
        assertEquals("自己整理书包", text(row(found, 0), R.id.tv_title));
        // A normal diary opens the detail screen with its id.
        click(row(found, 0).findViewById(R.id.linear));
        Intent detail = shadowOf(byCategory).getNextStartedActivity();
        assertEquals(GrowthDiaryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("d2", detail.getStringExtra("id"));

        // one of the four fixed diaries opens its video in a web page
        search.setText("鞋带");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the new result to replace the old one, not merely for a count of one.
        Backend.await(() -> rows(found) == 1 && text(row(found, 0), R.id.tv_title).equals("教孩子系鞋带"));
        click(row(found, 0).findViewById(R.id.linear));
        // This diary starts the web view with its video address in the url extra, not the detail
        // screen.
        Intent video = shadowOf(byCategory).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://media.example/video/1658198280551790.mp4", video.getStringExtra("url"));
    }

    @Test
    public void g2_collectAndShareDiary() {
        Intent intent = new Intent().putExtra("id", "d2");
        GrowthDiaryDetailActivity detail = Robolectric.buildActivity(GrowthDiaryDetailActivity.class, intent).setup().get();
        View star = detail.findViewById(R.id.img_shoucang);
        // The empty star means d2 is not yet collected.
        Backend.await(() -> shadowOf(((ImageView) star).getDrawable()).getCreatedFromResId() == R.mipmap.shouc);
        // Tapping collects d2; the icon changes once the backend answers, and one collect record
        // is stored.
        click(star);
        Backend.await(() -> shadowOf(((ImageView) star).getDrawable()).getCreatedFromResId() == R.mipmap.shouch);
        assertEquals(1, backend.server.store.where("diaryCollect", "diaryId", "d2").size());

        click(detail.findViewById(R.id.img_share));
        // Choosing the first share target in the dialog starts the share.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // Runs posted main-thread work so the share result toast is shown.
        ShadowLooper.idleMainLooper();
        // The failure toast joins its prefix with UMShareAPI.NOT_INSTALLED.
        assertEquals("失败" + UMShareAPI.NOT_INSTALLED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void g3_collectedDiariesOpenDetail() {
        // A separate Replies instance for the direct API call in this test.
        Backend.Replies replies = new Backend.Replies();
        // Collects d5 directly through the API so the collection screen has one diary.
        new API(replies, Base.getClassType()).diarycollect("d5");
        assertEquals("0", replies.next().getCode());
        // state 3 opens the screen on the list the test reads from recyclerview_growth.
        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class,
                new Intent().putExtra("state", 3)).setup().get();
        View diaries = collections.findViewById(R.id.recyclerview_growth);
        Backend.await(() -> rows(diaries) == 1);
        assertEquals("睡前共读《小王子》", text(row(diaries, 0), R.id.tv_title));
        // Tapping the collected diary opens its detail with id d5.
        click(row(diaries, 0).findViewById(R.id.linear));
        Intent detail = shadowOf(collections).getNextStartedActivity();
        assertEquals("d5", detail.getStringExtra("id"));
    }
}
