/*
 * Robolectric tests that drive the school, home-school activity, online-work and institution
 * screens against the Backend rule. Before each test the rule signs a user in, and the tests query
 * its server store to check what the screens sent. Each test builds an activity and uses
 * Backend.await until lists or labels fill. It then clicks, types or scrolls, and checks the next
 * started intent, the latest toast or dialog, or the stored rows. Robolectric only records a
 * started activity's intent, so screens reached by a click are built by hand from that intent in
 * started. The static helpers reach into views by id or by child index. row lays a RecyclerView
 * out on a very tall screen, loadMore scrolls a short one to its end, and clickLater moves the
 * clock past the click guard first.
 */
package com.peltelin.enclosure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.peltelin.enclosure.home.CurriculumActivity;
import com.peltelin.enclosure.home.DynamicDetailsActivity;
import com.peltelin.enclosure.home.DynamicsActivity;
import com.peltelin.enclosure.home.EnrollmentPanningActivity;
import com.peltelin.enclosure.home.ExpandActivity;
import com.peltelin.enclosure.home.GoodsListsActivity;
import com.peltelin.enclosure.home.HomeSchoolActivity;
import com.peltelin.enclosure.home.HomeSchoolDetailsActivity;
import com.peltelin.enclosure.home.ParentChildActivity;
import com.peltelin.enclosure.home.IstListActivity;
import com.peltelin.enclosure.home.ParticipateActivity;
import com.peltelin.enclosure.home.RankingListActivity;
import com.peltelin.enclosure.home.SchoolDetailsActivity;
import com.peltelin.enclosure.home.TeacherDetailsActivity;
import com.peltelin.enclosure.home.TrainingDetailsActivity;
import com.peltelin.enclosure.home.WholeHeartActivity;
import com.peltelin.enclosure.my.MyActivitiesActivity;
import com.peltelin.enclosure.model.IstList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.utils.ClearEditTextView;
import com.peltelin.enclosure.utils.UtilsDwon;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

/** Jobs F1–F9: schools, home-school activities, online works, institutions. */
@RunWith(RobolectricTestRunner.class)
public class SchoolJobsTest {
    /**
     * JUnit makes a new test object for each test method, so each test gets its own Backend
     * instance.
     */
    @Rule
    public Backend backend = new Backend();

    @Before
    public void signIn() {
        // Signs in with this class's account. collected() later matches stored rows against that
        // user's customer id.
        backend.signIn("13800001401");
        // The click guard keeps its time across tests while the clock starts again: settle it.
        UtilsDwon.isFastClick();
    }

    @Test
    public void f1_findSchoolsNearbyFilterAndSearch() {
        // The permissions are granted before the screen is built.
        // f1_locationDeniedShowsWhyAndLoadsNothing shows that nothing loads when location is
        // denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        EnrollmentPanningActivity screen = Robolectric.buildActivity(EnrollmentPanningActivity.class).setup().get();
        RefreshRecyclerView list = screen.findViewById(R.id.recyclerview2_EnrollmentPanningActivity);
        // The first page holds 10 of the 12 schools.
        Backend.await(() -> count(list) == 10);
        // page 2 of the 12 schools
        loadMore(list);
        Backend.await(() -> count(list) == 12);

        // clickLater lets the click guard's second pass before it opens the type picker.
        clickLater(screen.findViewById(R.id.tv_type_EnrollmentPanningActivity));
        pick(1); // 幼儿园
        // Only 2 of the 12 schools are of the picked type.
        Backend.await(() -> count(list) == 2);
        assertEquals("幼儿园", ((TextView) screen.findViewById(R.id.tv_type_EnrollmentPanningActivity)).getText().toString());

        TextView search = screen.findViewById(R.id.tv_search_EnrollmentPanningActivity);
        shadowOf(screen).setCurrentFocus(search); // the user types in the box
        search.setText("不存在的学校");
        // A search action from the editor runs the screen's search. An unknown name must switch on
        // the empty-state view.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> screen.findViewById(R.id.linear_no).getVisibility() == View.VISIBLE);

        // Clearing the text and searching again gives 2 rows, not 12, because the type filter
        // picked above still applies.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> count(list) == 2);
        // A row's tv_shiping view opens the school's details, with the school id in the id extra.
        clickLater(row(list, 0).findViewById(R.id.tv_shiping));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(SchoolDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("7", details.getStringExtra("id")); // the nearest kindergarten to central Beijing
    }

    @Test
    public void f1_locationDeniedShowsWhyAndLoadsNothing() {
        // No permission is granted here, and the denial is delivered straight to the screen's
        // callback.
        EnrollmentPanningActivity screen = Robolectric.buildActivity(EnrollmentPanningActivity.class).setup().get();
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("必须允许定位权限才能选使用！", ShadowToast.getTextOfLatestToast());
        // One second of idle time lets any delayed load run. The list must still be empty
        // afterwards.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, count(screen.findViewById(R.id.recyclerview2_EnrollmentPanningActivity)));
    }

    @Test
    public void f2_schoolDetailsCollectToggleAndShare() {
        // The details screen loads the school whose id is passed in the id extra.
        SchoolDetailsActivity screen = Robolectric.buildActivity(SchoolDetailsActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        TextView name = screen.findViewById(R.id.tv_schoolname);
        Backend.await(() -> name.getText().length() > 0);
        assertEquals("北京市东城区育才小学", name.getText().toString());
        assertEquals("办学性质：公办", ((TextView) screen.findViewById(R.id.tv_xingzhi)).getText().toString());

        ImageView star = screen.findViewById(R.id.img_shoucang_PromotionDetailsActivity);
        // shoucb is the icon for a school that is not collected. A collect turns it into shouch,
        // and a second click turns it back, removing the store row.
        assertEquals(R.mipmap.shoucb, icon(star));
        clickLater(star);
        Backend.await(() -> icon(star) == R.mipmap.shouch);
        // The collect must also be stored on the server for the signed-in user, not just shown on
        // screen.
        assertTrue(collected("schoolCollect", "schoolId", "1"));
        clickLater(star);
        Backend.await(() -> icon(star) == R.mipmap.shoucb);
        assertFalse(collected("schoolCollect", "schoolId", "1"));

        screen.findViewById(R.id.img_share_PromotionDetailsActivity).performClick();
        // The test only checks the prefix of the resulting toast.
        chooseFirst();
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("失败"));

        // A school the server does not know has nothing to share, and sharing it does not crash.
        SchoolDetailsActivity missing = Robolectric.buildActivity(SchoolDetailsActivity.class,
                new Intent().putExtra("id", "missing")).setup().get();
        // An unknown id ends in this toast instead of a filled screen.
        Backend.await(() -> "学校不存在".equals(ShadowToast.getTextOfLatestToast()));
        missing.findViewById(R.id.img_share_PromotionDetailsActivity).performClick();
        chooseFirst();
        ShadowLooper.idleMainLooper();
        // The share click leaves no newer toast, so the missing school's message is still the
        // latest.
        assertEquals("学校不存在", ShadowToast.getTextOfLatestToast());
    }


    @Test
    public void f3_activityFeedLikeShareSearchAndOpen() {
        HomeSchoolActivity screen = Robolectric.buildActivity(HomeSchoolActivity.class,
                new Intent().putExtra("schoolId", "")).setup().get();
        RefreshRecyclerView list = screen.findViewById(R.id.recyclerview_HomeSchoolActivity);
        // 20 rows per page, 22 in total after the second page.
        Backend.await(() -> count(list) == 20);
        loadMore(list);
        Backend.await(() -> count(list) == 22);

        View first = row(list, 1); // after the meal and milk header
        assertEquals("亲子趣味运动会", text(first, R.id.tv_title));
        assertEquals("报名中", text(first, R.id.tv_state));
        // The like count goes from 21 to 22, and exactly one activityLike row is stored for
        // activity 1.
        assertEquals("21", text(first, R.id.tv_dianzan));
        clickLater(first.findViewById(R.id.img_zan));
        Backend.await(() -> text(first, R.id.tv_dianzan).equals("22"));
        assertEquals(1, backend.server.store.where("activityLike", "activityId", "1").size());

        clickLater(first.findViewById(R.id.tv_share));
        chooseFirst();
        Backend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("失败"));

        // A click on the row body opens the activity's details with its id.
        clickLater(first.findViewById(R.id.linear));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeSchoolDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("id"));

        ClearEditTextView search = screen.findViewById(R.id.et_search_HomeSchoolActivity);
        shadowOf(screen).setCurrentFocus(search);
        search.setText("研学");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search text narrows the feed to a single activity.
        Backend.await(() -> count(list) == 1);
    }

    @Test
    public void f3_parentChildRowOpensItsActivity() {
        // This list has no header, so activity 1 sits at row 0, while it sits at row 1 in
        // HomeSchoolActivity.
        ParentChildActivity screen = Robolectric.buildActivity(ParentChildActivity.class).setup().get();
        RefreshRecyclerView list = screen.findViewById(R.id.recyclerview_ParentChildActivity);
        Backend.await(() -> count(list) > 0);
        clickLater(row(list, 0).findViewById(R.id.linear));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeSchoolDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("id"));
    }

    @Test
    public void f4_joinCancelCollectShareAndFullActivity() {
        HomeSchoolDetailsActivity screen = details("1");
        TextView join = screen.findViewById(R.id.tv_baoming);
        // The join label shows the open state first. Joining switches it to the cancel label and
        // stores one activityJoin row; a second click undoes both.
        Backend.await(() -> join.getText().toString().equals("报名中"));
        clickLater(join);
        Backend.await(() -> join.getText().toString().equals("取消报名"));
        // The result of the join is shown in the app's base dialog.
        assertEquals("报名成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_message)).getText().toString());
        assertEquals(1, backend.server.store.where("activityJoin", "activityId", "1").size());
        clickLater(join);
        Backend.await(() -> join.getText().toString().equals("报名中"));
        assertEquals(0, backend.server.store.where("activityJoin", "activityId", "1").size());

        ImageView star = screen.findViewById(R.id.img_shoucang);
        // On this screen the not-collected icon is shouc, not the shoucb used on the school
        // screen.
        Backend.await(() -> icon(star) == R.mipmap.shouc);
        clickLater(star);
        Backend.await(() -> icon(star) == R.mipmap.shouch);
        assertTrue(collected("activityCollect", "activityId", "1"));

        // Sharing goes through the same share board as on the school screen.
        screen.findViewById(R.id.img_share).performClick();
        chooseFirst();
        Backend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("失败"));

        // 20 of 20 places taken: the label says so and a click sends nothing
        HomeSchoolDetailsActivity full = details("2");
        TextView fullJoin = full.findViewById(R.id.tv_baoming);
        Backend.await(() -> fullJoin.getText().toString().equals("名额已满"));
        // One second after the click, the label is unchanged and no join row exists, so no request
        // was stored.
        clickLater(fullJoin);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("名额已满", fullJoin.getText().toString());
        assertEquals(0, backend.server.store.where("activityJoin", "activityId", "2").size());
    }

    @Test
    public void f5_submitWorkWithPicture() throws Exception {
        // Activity 14 is an online-work activity. Its join label opens the submission screen
        // instead of joining.
        HomeSchoolDetailsActivity details = details("14");
        TextView join = details.findViewById(R.id.tv_baoming);
        Backend.await(() -> join.getText().toString().equals("我要参与"));
        clickLater(join);
        ParticipateActivity screen = (ParticipateActivity) started(details, ParticipateActivity.class);

        // Submitting with no content is refused with a dialog.
        screen.findViewById(R.id.tv_ParticipateActivity).performClick();
        assertEquals("发布内容", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_message)).getText().toString());

        // A real picture file in the public Pictures folder gives the picker something to list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "reading.png").toPath(), PNG);
        // Storage and camera permissions are needed before the picker can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        ViewGroup photos = screen.findViewById(R.id.photos_ParticipateActivity);
        photos.getChildAt(photos.getChildCount() - 1).performClick(); // "+"
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // Robolectric does not run the picker or return its result by itself, so the picker is
        // built from the recorded intent, and its result is handed back with receiveResult.
        BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pick).setup().get();
        pickFirst(picker);
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(1, ((BGASortableNinePhotoLayout) photos).getData().size());

        ((TextView) screen.findViewById(R.id.et_ParticipateActivity)).setText("我和孩子一起朗读");
        screen.findViewById(R.id.tv_ParticipateActivity).performClick();
        // The submit reply arrives asynchronously, so the test waits until an activity start has
        // been recorded.
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent dynamics = shadowOf(screen).getNextStartedActivity();
        assertEquals(DynamicsActivity.class.getName(), dynamics.getComponent().getClassName());
        assertEquals("14", dynamics.getStringExtra("id"));
        // After a submit, the screen opens the activity's feed with id 14 and finishes itself.
        assertTrue(screen.isFinishing());
        Map<String, Object> work = backend.server.store.find("onlineJoin", "activityId", "14");
        assertEquals("我和孩子一起朗读", work.get("content"));
        // The stored work keeps the typed content and the one picked picture.
        assertEquals(1, ((java.util.List<?>) work.get("pics")).size());

        DynamicsActivity feed = Robolectric.buildActivity(DynamicsActivity.class, dynamics).setup().get();
        RefreshRecyclerView list = feed.findViewById(R.id.recyclerview_DynamicsActivity);
        Backend.await(() -> count(list) == 1);
        assertEquals("我和孩子一起朗读", text(row(list, 0), R.id.tv_content));
    }

    @Test
    public void f6_browseVoteAndRanking() {
        // Activity 10 has 12 works: 10 on the first page and 2 on the second.
        DynamicsActivity screen = Robolectric.buildActivity(DynamicsActivity.class,
                new Intent().putExtra("id", "10")).setup().get();
        RefreshRecyclerView list = screen.findViewById(R.id.recyclerview_DynamicsActivity);
        Backend.await(() -> count(list) == 10);
        loadMore(list);
        Backend.await(() -> count(list) == 12);

        View first = row(list, 0);
        String author = text(first, R.id.tv_name);
        // The vote count is read from the row rather than fixed, and one vote must add exactly 1
        // to it.
        int votes = Integer.parseInt(text(first, R.id.tv_nums));
        first.findViewById(R.id.tv_toupiao).performClick();
        Backend.await(() -> text(first, R.id.tv_nums).equals(String.valueOf(votes + 1)));
        first.findViewById(R.id.tv_toupiao).performClick();
        // A second vote for the same work is refused with a toast and leaves the count unchanged.
        Backend.await(() -> "您已为该作品投过票".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(votes + 1), text(first, R.id.tv_nums));

        first.findViewById(R.id.linear).performClick();
        DynamicDetailsActivity work = (DynamicDetailsActivity) started(screen, DynamicDetailsActivity.class);
        // The work details screen shows the same author as the row it came from.
        assertEquals(author, ((TextView) work.findViewById(R.id.tv_name)).getText().toString());

        ClearEditTextView search = screen.findViewById(R.id.et_search_DynamicsActivity);
        shadowOf(screen).setCurrentFocus(search);
        // Searching by an author's name narrows the list to one work.
        search.setText("刘洋");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> count(list) == 1);

        clickLater(screen.findViewById(R.id.tv_ranking));
        RankingListActivity ranking = (RankingListActivity) started(screen, RankingListActivity.class);
        RefreshRecyclerView ranks = ranking.findViewById(R.id.recyclerview_RankingListActivity);
        TextView mine = ranking.findViewById(R.id.tv_mingci);
        // The ranking list and the user's own rank label load separately, so the test waits for
        // both.
        Backend.await(() -> count(ranks) == 12 && mine.getText().length() > 0);
        assertEquals("未参与", mine.getText().toString());
        assertEquals("周杰妈妈", text(row(ranks, 0), R.id.tv_name)); // 59 votes
        // Adapter positions start at 0 and ranks at 1, so row 3 shows rank 4.
        assertEquals("4", text(row(ranks, 3), R.id.tv_mingcinum));
    }

    @Test
    public void f7_myActivitiesAndWorks() {
        // API calls are made directly, with Replies collecting their responses. Activity 1 is
        // joined, and a work with no pictures is submitted to activity 14; the test expects code
        // "0" for each call.
        Backend.Replies replies = new Backend.Replies();
        new API(replies, Base.getClassType()).activitiesJoin("1");
        assertEquals("0", replies.next().getCode());
        new API(replies, Base.getClassType()).onlineJoin("14", "一起读绘本", "");
        assertEquals("0", replies.next().getCode());

        MyActivitiesActivity screen = Robolectric.buildActivity(MyActivitiesActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tablayout_MyActivitiesActivity);
        assertEquals("参加的活动", tabs.getTabAt(0).getText().toString());
        // The fragments are read in tab order: index 0 is the joined-activities tab and index 1
        // the works tab.
        RefreshRecyclerView activities = screen.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.recyclerview_MyActivitiesActivity);
        RefreshRecyclerView works = screen.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.recyclerview_MyWorksFragment);
        // Two activities are listed: activity 1, joined directly, and activity 14, which row 1
        // opens below. The works tab holds the one submitted work.
        Backend.await(() -> count(activities) == 2 && count(works) == 1);
        assertEquals("亲子趣味运动会", text(row(activities, 0), R.id.tv_title));

        clickLater(row(activities, 1).findViewById(R.id.linear));
        Intent activity = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeSchoolDetailsActivity.class.getName(), activity.getComponent().getClassName());
        assertEquals("14", activity.getStringExtra("id"));

        row(works, 0).findViewById(R.id.linear).performClick();
        DynamicDetailsActivity work = (DynamicDetailsActivity) started(screen, DynamicDetailsActivity.class);
        assertEquals("一起读绘本", ((TextView) work.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void f8_institutionsNearbyByCategoryAndWholeHeart() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Type 1 selects the screen whose title is checked here.
        ExpandActivity screen = Robolectric.buildActivity(ExpandActivity.class, new Intent().putExtra("type", 1)).setup().get();
        assertEquals("健康成长", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView categories = screen.findViewById(R.id.nrecyclerviw_ExpandActivity);
        RefreshRecyclerView list = screen.findViewById(R.id.recyclerview_ExpandActivity);
        // The 4 categories and the first page of 20 institutions load together. The full list has
        // 21.
        Backend.await(() -> categories.getAdapter().getItemCount() == 4 && count(list) == 20);
        // A distance is shown either as whole metres or as kilometres with a decimal point.
        assertTrue(text(row(list, 0), R.id.tv_km).matches("\\d+m|[\\d.]+km"));
        loadMore(list);
        Backend.await(() -> count(list) == 21);

        // A category row opens that category's institution list, which holds 6 institutions; any
        // of those rows opens the training details.
        row(categories, 0).findViewById(R.id.linear).performClick();
        IstListActivity category = (IstListActivity) started(screen, IstListActivity.class);
        RefreshRecyclerView inCategory = category.findViewById(R.id.recyclerview_IstListActivity);
        Backend.await(() -> count(inCategory) == 6);
        row(inCategory, 0).findViewById(R.id.linear).performClick();
        Intent details = shadowOf(category).getNextStartedActivity();
        assertEquals(TrainingDetailsActivity.class.getName(), details.getComponent().getClassName());

        WholeHeartActivity whole = Robolectric.buildActivity(WholeHeartActivity.class).setup().get();
        ListView left = whole.findViewById(R.id.list_class);
        RefreshRecyclerView right = whole.findViewById(R.id.recyclerview_Class);
        // The left list holds 4 categories. The right list first shows the 2 institutions of
        // category 9, and clicking the second category switches it to category 10.
        Backend.await(() -> left.getAdapter() != null && left.getAdapter().getCount() == 4 && count(right) == 2);
        assertEquals("9", categoryOfFirst(right));
        shadowOf(left).performItemClick(1);
        Backend.await(() -> "10".equals(categoryOfFirst(right)));
    }

    @Test
    public void f8_locationDeniedShowsWhy() {
        ExpandActivity screen = Robolectric.buildActivity(ExpandActivity.class, new Intent().putExtra("type", 1)).setup().get();
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("必须允许定位权限才能选使用！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void f9_institutionTeacherAndCourses() {
        // The institution id and type travel as extras. The screen loads the name, 3 goods and 2
        // teachers.
        TrainingDetailsActivity screen = Robolectric.buildActivity(TrainingDetailsActivity.class,
                new Intent().putExtra("id", "ist1").putExtra("type", 1)).setup().get();
        TextView name = screen.findViewById(R.id.tv_shopName);
        RecyclerView goods = screen.findViewById(R.id.recycleview_TrainingDetailsActivity);
        RecyclerView teachers = screen.findViewById(R.id.hrecyclerview2);
        Backend.await(() -> name.getText().length() > 0 && goods.getAdapter().getItemCount() == 3
                && teachers.getAdapter().getItemCount() == 2);
        assertEquals("阳光营养", name.getText().toString());
        // The more link is visible here, and a click on it opens the full goods list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_gengduo).getVisibility());

        // The tv_up view of a goods row opens the course screen.
        row(goods, 0).findViewById(R.id.tv_up).performClick();
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(CurriculumActivity.class.getName(), course.getComponent().getClassName());

        row(teachers, 0).findViewById(R.id.linear).performClick();
        TeacherDetailsActivity teacher = (TeacherDetailsActivity) started(screen, TeacherDetailsActivity.class);
        // The teacher screen shows the institution name, and its one profile section is loaded.
        assertEquals("阳光营养", ((TextView) teacher.findViewById(R.id.shopName)).getText().toString());
        RecyclerView about = teacher.findViewById(R.id.recyclerview);
        Backend.await(() -> about.getAdapter().getItemCount() == 1);
        assertEquals("个人简介", text(row(about, 0), R.id.tv_title));

        clickLater(screen.findViewById(R.id.tv_gengduo));
        GoodsListsActivity all = (GoodsListsActivity) started(screen, GoodsListsActivity.class);
        RefreshRecyclerView allGoods = all.findViewById(R.id.recyclerview_GoodsListsActivity);
        // The full goods list pages as 20, then 22.
        Backend.await(() -> count(allGoods) == 20);
        loadMore(allGoods);
        Backend.await(() -> count(allGoods) == 22);
    }

    // ---------------------------------------------------------------- helpers

    /** A 1×1 PNG picture. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==");

    /**
     * Builds and sets up the activity details screen for the given activity id.
     */
    private HomeSchoolDetailsActivity details(String id) {
        return Robolectric.buildActivity(HomeSchoolDetailsActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    /**
     * Reads the first institution in the adapter's data and looks up its categoryId in the store.
     * String.valueOf gives the same text whether the id is stored as a number or as a string.
     */
    private String categoryOfFirst(RefreshRecyclerView list) {
        String id = ((IstList.ListBean) list.getAdapter().getData().get(0)).getInstitutionId();
        return String.valueOf(backend.server.store.find("institution", "institutionId", id).get("categoryId"));
    }

    /** Ticks the first picture of the picker and confirms. */
    static void pickFirst(Activity picker) {
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView files = (ListView) root.getChildAt(0);
        files.setItemChecked(0, true);
        root.getChildAt(1).performClick();
    }

    /**
     * Text of a TextView found by id under the given parent.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * True when any stored row of the table with that key value belongs to the signed-in user.
     * Rows from other customers do not count.
     */
    private boolean collected(String table, String key, String id) {
        for (Map<String, Object> row : backend.server.store.where(table, key, id)) {
            if (String.valueOf(row.get("customerId")).equals(EnclosureApplication.getUserInfo().getCustomerId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The resource id the view's drawable was created from, so icons can be compared by resource.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Clicks after the app's one-second double-click guard has passed. */
    static void clickLater(View view) {
        // 1100 ms is 100 ms past the one-second guard. The looper runs for that time, so the clock
        // moves forward and any pending replies are handled first.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here.
        assertTrue(view.performClick());
    }

    /**
     * Counts the adapter's data items, not its rows, so header rows are not counted.
     */
    static int count(RefreshRecyclerView list) {
        return list.getAdapter().getData().size();
    }

    /**
     * Returns the first direct child that is a RecyclerView, and fails the test if there is none.
     */
    static RecyclerView recycler(RefreshRecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) list.getChildAt(i);
            }
        }
        throw new AssertionError("no RecyclerView");
    }

    /**
     * Looks up a row by adapter position inside the RecyclerView that the wrapper holds.
     */
    static View row(RefreshRecyclerView list, int position) {
        return row(recycler(list), position);
    }

    /** The row view of the adapter position (header rows count), laid out on a tall screen. */
    static View row(RecyclerView rv, int position) {
        // A RecyclerView binds holders only for rows that fit in its bounds. The 20000-pixel
        // height keeps every row the tests reach bound, and a null holder fails with the position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Scrolls the list to its end, as the user does to load the next page. */
    static void loadMore(RefreshRecyclerView list) {
        RecyclerView rv = recycler(list);
        // The 800-pixel height makes the list shorter than its content. A scroll of 1000000 then
        // reaches the last row, which is what starts a next-page load.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 800);
        rv.scrollBy(0, 1000000);
    }

    /** Turns the open picker's first wheel to the value and confirms. */
    static void pick(int value) {
        // Works by child index: the content root's child 0 is the button bar, whose child 2
        // confirms, and child 0 of the root's child 1 is the first wheel.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        ((NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(0)).setValue(value);
        bar.getChildAt(2).performClick();
    }

    /** Chooses the first platform of the open share board (WeChat). */
    static void chooseFirst() {
        // The cast fails if the latest dialog is not an AlertDialog, that is, if no share board
        // opened.
        android.app.AlertDialog board = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(board).clickOnItem(0);
    }

    /**
     * Takes the next recorded intent, checks that it targets cls, and builds and sets up that
     * activity from it so the test can use the new screen.
     */
    static Activity started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
    }
}
