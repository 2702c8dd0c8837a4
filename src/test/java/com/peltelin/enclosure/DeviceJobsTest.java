/*
 * Drives the device screens in Robolectric, under JUnit, against the Backend rule, and checks both
 * what each screen shows and what lands in the backend's store. Most tests first call bind, which
 * adds a bag (type 0) or an e-card (type 1) through the API and reads it back from the device
 * list. The test then opens a screen with open and the extras that screen reads. Asynchronous
 * loads are waited out with Backend.await before anything is asserted. Rows are read with the list
 * helpers from DiaryJobsTest, so both classes share one way of binding list rows. Taps go through
 * click, and map gestures go through tap.
 */
package com.peltelin.enclosure;

import static com.peltelin.enclosure.Backend.type;
import static com.peltelin.enclosure.Backend.dialogMessage;
import static com.peltelin.enclosure.Backend.click;
import static com.peltelin.enclosure.Backend.next;
import static com.peltelin.enclosure.DiaryJobsTest.row;
import static com.peltelin.enclosure.DiaryJobsTest.rows;
import static com.peltelin.enclosure.DiaryJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.base.model.Base;
import com.jaygoo.widget.RangeSeekBar;
import com.peltelin.enclosure.model.BagList;
import com.peltelin.enclosure.model.Electron;
import com.peltelin.enclosure.model.FenceList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.schoolbag.AccessRecordActivity;
import com.peltelin.enclosure.schoolbag.AddDeviceActivity;
import com.peltelin.enclosure.schoolbag.BagSetActivity;
import com.peltelin.enclosure.schoolbag.BindingApplicationActivity;
import com.peltelin.enclosure.schoolbag.BindingPersonnelActivity;
import com.peltelin.enclosure.schoolbag.ElectronicFenceActivity;
import com.peltelin.enclosure.schoolbag.EssentialActivity;
import com.peltelin.enclosure.schoolbag.MyDeviceActivity;
import com.peltelin.enclosure.schoolbag.MySchoolbagActivity;
import com.peltelin.enclosure.schoolbag.NewFence1Activity;
import com.peltelin.enclosure.schoolbag.NewFence2Activity;
import com.peltelin.enclosure.schoolbag.NewFence3Activity;
import com.peltelin.enclosure.schoolbag.NewFenceActivity;
import com.peltelin.enclosure.schoolbag.SchoolBagPswActivity;
import com.peltelin.enclosure.schoolbag.SchoolbagSettingsActivity;
import com.peltelin.enclosure.schoolbag.SetContactsActivity;
import com.peltelin.enclosure.schoolbag.SetPrivacyActivity;
import com.peltelin.enclosure.schoolbag.ShoolBagHeadActivity;
import com.peltelin.enclosure.schoolbag.UpdateBagNameActivity;
import com.peltelin.enclosure.schoolbag.ViewTrack1Activity;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.MySharedPreferences;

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

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Each test runs on a fresh Backend rule instance and is signed in as OWNER by signIn. Store ids
 * such as "sb1" and "ec1" are the ids the tests expect the first bound bag and e-card to get.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    /**
     * Account every test signs in with; h10 expects its first three and last four digits on the
     * password screen, "138****1511".
     */
    private static final String OWNER = "13800001511";
    /**
     * IMEI bound as the bag; h9 and h10 read it back from the info screen's IMEI field.
     */
    private static final String BAG = "865432100000011";
    /**
     * IMEI bound as the e-card; it is bound with the same password as BAG.
     */
    private static final String CARD = "869876500000017";

    /**
     * Public because JUnit rules must be public fields.
     */
    @Rule
    public Backend backend = new Backend();
    /**
     * Collects the replies of API calls made directly from tests; each next() hands back one
     * reply, so every API call here is followed by exactly one next().
     */
    private final Backend.Replies replies = new Backend.Replies();

    /**
     * Runs before each test, so bind and the screens act for OWNER unless a test signs in as
     * someone else.
     */
    @Before
    public void signIn() throws Exception {
        backend.signIn(OWNER);
    }

    /** Binds a device as the add screen does (type 0 bag, 1 e-card) and returns it as the device list gives it. */
    private BagList bind(String imei, String password, int type) {
        // The add call and the list call go to different endpoints by type, matching the type
        // extra the add screen takes.
        if (type == 0) {
            new API(replies, Base.getClassType()).addBag(imei, "小明的设备", password);
        } else {
            new API(replies, Base.getClassType()).addElectron(imei, "小明的设备", password);
        }
        // Code "0" is the success code; a failed bind stops the test here instead of surfacing
        // later as an empty list.
        assertEquals("0", replies.next().getCode());
        // A second API instance is needed because the list reply is parsed into BagList, not Base.
        API api = new API(replies, BagList.getClassType());
        if (type == 0) {
            api.schoolbagList();
        } else {
            api.electronList();
        }
        // Takes the first list entry, so it relies on the just-bound device being first; in these
        // tests it is the only device of its type.
        return (BagList) replies.next().getListData().get(0);
    }

    /**
     * setup() runs create, start and resume, so views exist and first loads have been started when
     * this returns.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The bagList and type extras are what the map, track, fence, records and settings screens
     * read.
     */
    private static Intent device(BagList bag, int type) {
        return new Intent().putExtra("bagList", bag).putExtra("type", type);
    }

    /**
     * Polls until the newest toast has exactly this text; an earlier toast with the same text does
     * not count once a newer one replaces it.
     */
    private static void awaitToast(String text) {
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reads the stored schoolbag record by id; h3 removes keys from the returned map before
     * listing devices again.
     */
    private Map<String, Object> bag(String id) {
        return backend.server.store.find("schoolbag", "schoolbagId", id);
    }

    /**
     * The cast is checked by isInstance, so the unchecked warning is harmless here.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Overlay> List<T> overlays(BaiduMap map, Class<T> kind) {
        // Overlays keep the map's order, so get(0) means the first overlay of that kind added.
        List<T> found = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            if (kind.isInstance(overlay)) {
                found.add((T) overlay);
            }
        }
        return found;
    }

    /**
     * Sends one ACTION_UP with no ACTION_DOWN; the map view's click handling is expected to react
     * to that single event.
     */
    private static void tap(MapView view, Point point) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, point.x, point.y, 0));
    }

    /** Sets the open date picker's wheels (as shown: year, month, day, hour, minute) and confirms. */
    private static void pick(int... values) {
        // The picker's layout sits as the first child of the dialog content; under it, child 0 is
        // the title bar and child 1 holds the wheels.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        // k advances only on NumberPickers, so other children of the wheel row are skipped; values
        // needs one entry per picker, e.g. five for the track date picker and two (21, 30) for the
        // mute time picker.
        for (int i = 0, k = 0; i < wheels.getChildCount(); i++) {
            if (wheels.getChildAt(i) instanceof NumberPicker) {
                ((NumberPicker) wheels.getChildAt(i)).setValue(values[k++]);
            }
        }
        // The third child of the title bar is the confirm button; clicking it applies the wheel
        // values.
        click(((ViewGroup) root.getChildAt(0)).getChildAt(2));
    }

    private static void grantLocation() {
        // The fence screen asks for these permissions; h5 grants them before opening and later
        // denies fine location to trigger the request path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void h1_myDevicesShowLastPositionAndOpenTheirScreens() {
        // Binds BAG so the device list has one entry, with id sb1.
        bind(BAG, "123456", 0);
        MyDeviceActivity devices = open(MyDeviceActivity.class, new Intent().putExtra("type", 0));
        View list = devices.findViewById(R.id.recyclerview_MyDeviceActivity);
        // The list fills asynchronously, so rows are read only after it has exactly one.
        Backend.await(() -> rows(list) == 1);
        View row = row(list, 0);
        assertEquals("小明的设备", text(row, R.id.tv_name));
        // Battery and mode text come from the stored bag record; a bag is expected to show the
        // standard mode.
        assertEquals("85%", text(row, R.id.tv_battery));
        assertEquals("标准模式", text(row, R.id.tv_moshi));
        // The location time is copied from the stored record, so the row must show the backend
        // value unchanged.
        assertEquals("定位时间：" + backend.server.store.find("schoolbag", "schoolbagId", "sb1").get("lastLocationTime"), text(row, R.id.tv_time1));
        // The address is filled in later than the rest of the row, hence the separate wait.
        Backend.await(() -> text(row, R.id.tv_address).startsWith("WIFI定位：纬度"));
        // The locate button opens the map screen and passes the row's address text along as an
        // extra.
        click(row.findViewById(R.id.tv_dingwei));
        Intent map = shadowOf(devices).getNextStartedActivity();
        assertEquals(MySchoolbagActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(text(row, R.id.tv_address), map.getStringExtra("address"));
        // The settings button opens BagSetActivity; next consumes the started intent so the
        // following check sees a new one.
        click(row.findViewById(R.id.tv_set));
        assertEquals(BagSetActivity.class.getName(), next(devices));
        click(row.findViewById(R.id.linear));
        // Tapping the row itself starts a screen with the bag id in the id extra.
        assertEquals("sb1", shadowOf(devices).getNextStartedActivity().getStringExtra("id"));

        // Type 1 lists e-cards, which carry a different title and mode.
        bind(CARD, "123456", 1);
        MyDeviceActivity cards = open(MyDeviceActivity.class, new Intent().putExtra("type", 1));
        assertEquals("我的电子学生证", ((TextView) cards.findViewById(R.id.tv_title)).getText().toString());
        View cardList = cards.findViewById(R.id.recyclerview_MyDeviceActivity);
        Backend.await(() -> rows(cardList) == 1);
        // An e-card is expected to show real-time mode, where the bag shows standard mode.
        assertEquals("实时模式", text(row(cardList, 0), R.id.tv_moshi));
        // An invalid saved token makes the next list request fail authentication.
        MySharedPreferences.save(EnclosureApplication.context, "token", "expired");
        MyDeviceActivity signedOut = open(MyDeviceActivity.class, new Intent());
        // peek rather than get, so the intent is still there for next to read.
        Backend.await(() -> shadowOf(signedOut).peekNextStartedActivity() != null);
        assertEquals(SignInActivity.class.getName(), next(signedOut));
    }

    @Test
    public void h2_bindDeviceThenAnotherUserApplies() {
        // Opened with type 0, so the screen adds a bag.
        AddDeviceActivity add = open(AddDeviceActivity.class, new Intent().putExtra("type", 0));
        type(add, R.id.et_IMEI, BAG);
        type(add, R.id.et_name, "小明的书包");
        // Five digits is under the six-character minimum, so the screen rejects it with a dialog
        // before any request.
        type(add, R.id.et_psw, "12345");
        click(add.findViewById(R.id.tv_submit));
        assertEquals("请输入6-12为密码", dialogMessage());
        type(add, R.id.et_psw, "123456");
        click(add.findViewById(R.id.tv_submit));
        // Success finishes the screen, and the name typed here is stored for sb1.
        awaitToast("书包添加成功");
        assertTrue(add.isFinishing());
        assertEquals("小明的书包", bag("sb1").get("name"));

        // A second account tries the same IMEI that OWNER already holds.
        backend.signIn("13800001512");
        AddDeviceActivity other = open(AddDeviceActivity.class, new Intent().putExtra("type", 0));
        type(other, R.id.et_IMEI, BAG);
        type(other, R.id.et_name, "书包");
        // A wrong password is refused by the server with a toast, before the already-bound check.
        type(other, R.id.et_psw, "654321");
        click(other.findViewById(R.id.tv_submit));
        awaitToast("设备密码错误");
        type(other, R.id.et_psw, "123456");
        click(other.findViewById(R.id.tv_submit));
        // With the right password the server reports the device as taken, and the screen asks
        // whether to apply.
        Backend.await(() -> "该设备已被其他用户添加，请确定是否绑定".equals(dialogMessage()));
        // The right-hand dialog button confirms the application.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_right));
        awaitToast("绑定申请已提交,等待审核");
        // The application is stored with state "0", which here is the state right after
        // submitting.
        assertEquals("0", backend.server.store.where("schoolbagApply", "schoolbagId", "sb1").get(0).get("state"));
    }

    @Test
    public void h3_deviceOnMapWithItsIconAndInfoWindow() {
        BagList card = bind(CARD, "123456", 1);
        // The address extra is shown as is in the marker's info window.
        MySchoolbagActivity screen = open(MySchoolbagActivity.class, device(card, 1).putExtra("address", "WIFI定位：学校东门"));
        // Runs posted main-thread work so the marker and info window are in place.
        ShadowLooper.idleMainLooper();
        MapView view = screen.findViewById(R.id.bmapView);
        BaiduMap map = view.getMap();
        Marker marker = overlays(map, Marker.class).get(0);
        // An e-card with this record gets the nv1 marker icon.
        assertEquals(R.mipmap.nv1, marker.getIcon().getResourceId());
        // The marker sits at the device's last latitude from the list reply, to within 1e-9.
        assertEquals(Double.parseDouble(card.getLastLatitude()), marker.getPosition().latitude, 1e-9);
        View window = map.getInfoWindow().getBitmapDescriptor().getView();
        assertEquals("WIFI定位：学校东门", text(window, R.id.tv_address_myschool));
        // A tap away from the marker closes the info window.
        tap(view, new Point(1, 1));
        assertNull(map.getInfoWindow());
        // Projecting the marker's position to screen pixels gives a tap that lands on it and
        // reopens the window.
        tap(view, map.getProjection().toScreenLocation(marker.getPosition()));
        assertNotNull(map.getInfoWindow());
        // The trajectory button opens the track screen.
        click(screen.findViewById(R.id.tv_seeTrajectory));
        assertEquals(ViewTrack1Activity.class.getName(), next(screen));

        // a device that has never reported a position opens with no marker
        bag("ec1").remove("lastLongitude");
        // With both coordinates gone, the list reply gives a device with no position.
        bag("ec1").remove("lastLatitude");
        new API(replies, BagList.getClassType()).electronList();
        BagList unplaced = (BagList) replies.next().getListData().get(0);
        // An empty address goes along with a device that has no position.
        MySchoolbagActivity blank = open(MySchoolbagActivity.class, device(unplaced, 1).putExtra("address", ""));
        // With no coordinates the screen adds no marker.
        assertTrue(overlays(((MapView) blank.findViewById(R.id.bmapView)).getMap(), Marker.class).isEmpty());
    }

    @Test
    public void h4_viewTrackChangeRangeAndReplay() {
        BagList bag = bind(BAG, "123456", 0);
        // Loads today's track by default.
        ViewTrack1Activity track = open(ViewTrack1Activity.class, device(bag, 0));
        BaiduMap map = ((MapView) track.findViewById(R.id.bmapView)).getMap();
        // The track loads asynchronously; the polyline appears once points arrive.
        Backend.await(() -> !overlays(map, Polyline.class).isEmpty());
        // Today's point count is the baseline for the wider range chosen next.
        int today = overlays(map, Polyline.class).get(0).getPoints().size();
        // Three markers are expected on the track screen.
        assertEquals(3, overlays(map, Marker.class).size());
        // The shown location time starts with today's date, so the default range covers today.
        assertTrue(text(track.getWindow().getDecorView(), R.id.tv_time).startsWith("定位时间：" + LocalDate.now()));

        LocalDate yesterday = LocalDate.now().minusDays(1);
        click(track.findViewById(R.id.tv_startTime));
        // Moves the start to yesterday at 00:00, which widens the range to two days.
        pick(yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth(), 0, 0);
        // The track is redrawn as a single polyline, so the old line must be gone and the new one
        // must hold more points than today's alone.
        Backend.await(() -> overlays(map, Polyline.class).size() == 1
                && overlays(map, Polyline.class).get(0).getPoints().size() > today);
        // The start field shows the picked value in yyyy-MM-dd HH:mm form.
        assertEquals(yesterday + " 00:00", text(track.getWindow().getDecorView(), R.id.tv_startTime));

        // The first marker is the one that moves during replay.
        Marker moving = overlays(map, Marker.class).get(0);
        LatLng start = moving.getPosition();
        click(track.findViewById(R.id.img_replay));
        // Replay runs in steps, so the test waits for any change in the marker's position instead
        // of a final point.
        Backend.await(() -> moving.getPosition().latitude != start.latitude || moving.getPosition().longitude != start.longitude);
        // The back button finishes the track screen.
        click(track.findViewById(R.id.rl_go_back));
        assertTrue(track.isFinishing());
        // the playback thread ends with the screen
        Backend.await(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(e -> e.getClassName().startsWith(ViewTrack1Activity.class.getName())));
    }

    @Test
    public void h5_fenceListSwitchDeleteAndAdd() {
        // Permission is granted before the fence list opens.
        grantLocation();
        BagList bag = bind(BAG, "123456", 0);
        // Bag fences load as soon as the screen opens.
        ElectronicFenceActivity fences = open(ElectronicFenceActivity.class, device(bag, 0));
        View list = fences.findViewById(R.id.recyclerview_ElectronicFenceActivity);
        Backend.await(() -> rows(list) == 1);
        View row = row(list, 0);
        // The first fence listed for sb1 is expected to be named 学校.
        assertEquals("学校", text(row, R.id.tv_fenceName));
        ((CompoundButton) row.findViewById(R.id.tv_switch)).setChecked(false);
        // Turning the switch off stores status "2" for fence f1.
        Backend.await(() -> "2".equals(backend.server.store.find("fence", "fenceId", "f1").get("status")));
        // Viewing a fence opens the circular fence editor.
        click(row.findViewById(R.id.tv_seeFen));
        assertEquals(NewFence1Activity.class.getName(), next(fences));
        // Deleting removes the row and the stored fence.
        click(row.findViewById(R.id.tv_delete));
        Backend.await(() -> rows(list) == 0);
        assertNull(backend.server.store.find("fence", "fenceId", "f1"));
        // The add button passes on the device id of the open list.
        click(fences.findViewById(R.id.tv_add_ElectronicFenceActivity));
        Intent add = shadowOf(fences).getNextStartedActivity();
        assertEquals(NewFenceActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("sb1", add.getStringExtra("id"));

        // an e-card's fences load once the user grants the location permission, and a row is an e-card fence
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Fine location has just been denied, so this list does not load on open.
        BagList card = bind(CARD, "123456", 1);
        ElectronicFenceActivity cardFences = open(ElectronicFenceActivity.class, device(card, 1));
        View cardList = cardFences.findViewById(R.id.recyclerview_ElectronicFenceActivity);
        grantLocation();
        // Calls the permission result by hand with request code 1, the code the screen is expected
        // to use; the list loads only after this call.
        cardFences.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Backend.await(() -> rows(cardList) == 1);
        assertEquals("学校", text(row(cardList, 0), R.id.tv_fenceName));
        click(row(cardList, 0).findViewById(R.id.tv_delete));
        // Deleting an e-card fence clears every fence stored for ec1 as well as the row.
        Backend.await(() -> backend.server.store.where("fence", "schoolbagId", "ec1").isEmpty() && rows(cardList) == 0);
    }

    @Test
    public void h6_createAndEditCircularFence() {
        bind(BAG, "123456", 0);
        // Creating a circular fence needs only the device id.
        NewFenceActivity create = open(NewFenceActivity.class, new Intent().putExtra("id", "sb1"));
        BaiduMap map = ((MapView) create.findViewById(R.id.bmapView)).getMap();
        // The circle is drawn asynchronously once the map centre is known.
        Backend.await(() -> !overlays(map, Circle.class).isEmpty());
        ((RangeSeekBar) create.findViewById(R.id.seekBar_NewFenceActivity)).setProgress(500f);
        // Moving the seek bar to 500 redraws the circle with radius 500 at once.
        assertEquals(500, overlays(map, Circle.class).get(0).getRadius());
        // An empty name is caught locally with a dialog.
        click(create.findViewById(R.id.tv_submit_NewFenceActivity));
        assertEquals("请输入围栏名称", dialogMessage());
        type(create, R.id.et_name_NewFenceActivity, "家");
        click(create.findViewById(R.id.tv_submit_NewFenceActivity));
        awaitToast("围栏新增成功");
        Map<String, Object> home = backend.server.store.find("fence", "fenceName", "家");
        // The radius is stored as the text "500", taken from the seek bar.
        assertEquals("500", home.get("radius"));
        // The circle's centre latitude is stored as text and checked to within 1e-6.
        assertEquals(39.915119, Double.parseDouble((String) home.get("latitude")), 1e-6);

        // Fetches the fence list of sb1 so the editor gets a FenceList as the list screen would
        // pass it.
        new API(replies, FenceList.getClassType()).fenceList("sb1");
        FenceList school = (FenceList) replies.next().getListData().get(0);
        // The editor fills in the name from the fenceList extra.
        NewFence1Activity edit = open(NewFence1Activity.class, new Intent().putExtra("fenceList", school));
        assertEquals("学校", ((EditText) edit.findViewById(R.id.et_name_NewFenceActivity)).getText().toString());
        type(edit, R.id.et_name_NewFenceActivity, "实验小学");
        click(edit.findViewById(R.id.tv_submit_NewFenceActivity));
        awaitToast("围栏修改成功");
        assertEquals("实验小学", backend.server.store.find("fence", "fenceId", "f1").get("fenceName"));
        // Only the name changed, so the stored radius stays "300".
        assertEquals("300", backend.server.store.find("fence", "fenceId", "f1").get("radius"));
    }

    @Test
    public void h7_createAndEditPolygonFence() {
        bind(CARD, "123456", 1);
        new API(replies, Base.getClassType()).electronRemove("ec1");
        // The call has to succeed before the polygon editor opens for ec1.
        assertEquals("0", replies.next().getCode());
        NewFence2Activity create = open(NewFence2Activity.class, new Intent().putExtra("id", "ec1"));
        MapView view = create.findViewById(R.id.bmapView);
        // Lets the map finish its setup before the taps.
        ShadowLooper.idleMainLooper();
        type(create, R.id.et_name_NewFenceActivity, "小区");
        tap(view, new Point(50, 50));
        tap(view, new Point(250, 60));
        // Two points are joined by a polyline, since a polygon needs three.
        assertEquals(1, overlays(view.getMap(), Polyline.class).size());
        click(create.findViewById(R.id.tv_submit_NewFenceActivity));
        // Fewer than three points are rejected with a dialog.
        assertEquals("请至少选择三个坐标点，画出围栏", dialogMessage());
        tap(view, new Point(150, 250));
        // The third tap turns the line into a polygon with three points and removes the polyline.
        assertEquals(3, overlays(view.getMap(), Polygon.class).get(0).getPoints().size());
        assertTrue(overlays(view.getMap(), Polyline.class).isEmpty());
        click(create.findViewById(R.id.tv_submit_NewFenceActivity));
        awaitToast("围栏新增成功");
        Map<String, Object> fence = backend.server.store.where("fence", "schoolbagId", "ec1").get(0);
        // Each tapped point is stored as one entry of spots.
        assertEquals(3, ((List<?>) fence.get("spots")).size());

        // The edit screen takes an Electron, so the fence list is read with that type.
        new API(replies, Electron.getClassType()).electronfenceList("ec1");
        Electron electron = (Electron) replies.next().getListData().get(0);
        // The editor draws the stored polygon from the electron extra.
        NewFence3Activity edit = open(NewFence3Activity.class, new Intent().putExtra("electron", electron));
        MapView editView = edit.findViewById(R.id.bmapView);
        assertEquals(3, overlays(editView.getMap(), Polygon.class).get(0).getPoints().size());
        // Clearing empties the points, so the four taps that follow form the whole new shape.
        click(edit.findViewById(R.id.tv_clear_NewFenceActivity));
        for (Point p : new Point[]{new Point(40, 40), new Point(280, 40), new Point(280, 300), new Point(40, 300)}) {
            tap(editView, p);
        }
        click(edit.findViewById(R.id.tv_submit_NewFenceActivity));
        awaitToast("围栏修改成功");
        // Only the new four points are stored, none of the old three.
        assertEquals(4, ((List<?>) backend.server.store.where("fence", "schoolbagId", "ec1").get(0).get("spots")).size());
    }

    @Test
    public void h8_fenceRecordsReloadForNewDates() {
        BagList bag = bind(BAG, "123456", 0);
        // The records list loads for the bag passed in the extras.
        AccessRecordActivity records = open(AccessRecordActivity.class, device(bag, 0));
        View list = records.findViewById(R.id.recyclerview_AccessRecordActivity);
        // Waits for any rows; today's count is the baseline.
        Backend.await(() -> rows(list) > 0);
        int today = rows(list);
        View first = row(list, 0);
        // The first record names fence 学校 and is timed today.
        assertEquals("学校", text(first, R.id.tv_name));
        assertTrue(text(first, R.id.tv_time).startsWith(LocalDate.now().toString()));
        LocalDate yesterday = LocalDate.now().minusDays(1);
        click(records.findViewById(R.id.tv_startTime_AccessRecordActivity));
        // Moves the start to yesterday 00:00, so the range spans two days.
        pick(yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth(), 0, 0);
        // The wider range must bring more records than today alone.
        Backend.await(() -> rows(list) > today);
    }

    @Test
    public void h9_deviceInfoAndRename() {
        bind(BAG, "123456", 0);
        // ifself true is the info screen for the device's own user, where the name can be edited.
        EssentialActivity info = open(EssentialActivity.class, new Intent().putExtra("id", "sb1").putExtra("ifself", true));
        View screen = info.getWindow().getDecorView();
        // The IMEI shows up once the details load; status and firmware version come in the same
        // reply.
        Backend.await(() -> text(screen, R.id.tv_IMEI).equals(BAG));
        assertEquals("在线", text(screen, R.id.tv_state));
        assertEquals("V2.3.1", text(screen, R.id.tv_banben));
        // Tapping the name starts the rename screen, whose intent is then used to open it.
        click(info.findViewById(R.id.tv_name));
        Intent rename = shadowOf(info).getNextStartedActivity();
        assertEquals(UpdateBagNameActivity.class.getName(), rename.getComponent().getClassName());
        UpdateBagNameActivity name = open(UpdateBagNameActivity.class, rename);
        // The rename field starts with the current name.
        assertEquals("小明的设备", ((EditText) name.findViewById(R.id.et_name)).getText().toString());
        // An empty name is caught locally with a dialog.
        type(name, R.id.et_name, "");
        click(name.findViewById(R.id.tv_submit));
        assertEquals("请输入名称", dialogMessage());
        type(name, R.id.et_name, "哥哥的书包");
        click(name.findViewById(R.id.tv_submit));
        awaitToast("修改成功");
        // The new name is stored on sb1.
        assertEquals("哥哥的书包", bag("sb1").get("name"));
    }

    @Test
    public void h10_changeDevicePasswordAndAvatar() {
        bind(BAG, "123456", 0);
        // The password screen for sb1 shows the signed-in phone number masked.
        SchoolBagPswActivity psw = open(SchoolBagPswActivity.class, new Intent().putExtra("id", "sb1"));
        assertEquals("138****1511", text(psw.getWindow().getDecorView(), R.id.tv_phone_UpdatePswActivity));
        click(psw.findViewById(R.id.tv_sendCode_UpdatePswActivity));
        awaitToast("验证码已发送");
        // Uses the code the backend issued to OWNER, so the code check passes.
        type(psw, R.id.et_code_UpdatePswActivity, backend.server.lastCode(OWNER));
        // Five digits trips the local length check before any request.
        type(psw, R.id.et_psw1_UpdatePswActivity, "12345");
        click(psw.findViewById(R.id.tv_UpdatePswActivity));
        assertEquals("密码长度小于6位", dialogMessage());
        type(psw, R.id.et_psw1_UpdatePswActivity, "246810");
        type(psw, R.id.et_psw2_UpdatePswActivity, "246810");
        click(psw.findViewById(R.id.tv_UpdatePswActivity));
        awaitToast("密码修改成功");
        // The new password replaces the bind password on the stored bag.
        assertEquals("246810", bag("sb1").get("password"));

        // an e-card's avatar, from its info screen
        bind(CARD, "123456", 1);
        // Type 1 opens the info screen for the e-card.
        EssentialActivity info = open(EssentialActivity.class, new Intent().putExtra("id", "ec1").putExtra("type", 1));
        Backend.await(() -> text(info.getWindow().getDecorView(), R.id.tv_IMEI).equals(CARD));
        click(info.findViewById(R.id.img_head));
        // The avatar screen is opened with the intent the info screen started.
        ShoolBagHeadActivity head = open(ShoolBagHeadActivity.class, shadowOf(info).getNextStartedActivity());
        // Choosing img_head12 and saving stores icon "nv2" on ec1.
        click(head.findViewById(R.id.img_head12));
        click(head.findViewById(R.id.tv_submit));
        awaitToast("修改成功");
        assertEquals("nv2", bag("ec1").get("icon"));
    }

    @Test
    public void h11_settingsWorkModeAndSleep() {
        BagList bag = bind(BAG, "123456", 0);
        BagSetActivity set = open(BagSetActivity.class, device(bag, 0));
        // For a bag (type 0) the contacts entry is hidden; h11_eCardContactsAndMuteTimes uses it
        // on an e-card.
        assertEquals(View.GONE, set.findViewById(R.id.tv_contacts).getVisibility());
        click(set.findViewById(R.id.tv_settings));
        // The settings screen is opened with the intent the set screen started.
        SchoolbagSettingsActivity settings = open(SchoolbagSettingsActivity.class, shadowOf(set).getNextStartedActivity());
        TextView sleep = settings.findViewById(R.id.tv_ActivateSleep);
        // The sleep label reads 休 眠 once the state loads, meaning the device is active and can be
        // put to sleep.
        Backend.await(() -> "休 眠".equals(sleep.getText().toString()));
        // Choosing mode 1 stores workMode "1".
        click(settings.findViewById(R.id.tv_moshi1));
        awaitToast("修改成功");
        assertEquals("1", bag("sb1").get("workMode"));
        // Sleeping flips the label to 激 活 and stores state "3".
        click(sleep);
        Backend.await(() -> "激 活".equals(sleep.getText().toString()));
        assertEquals("3", bag("sb1").get("state"));
    }

    @Test
    public void h11_bindingApplicationsAndBoundPersons() {
        BagList bag = bind(BAG, "123456", 0);
        // A second account applies to bind the same bag, then OWNER signs in again to review it.
        backend.signIn("13800001512");
        new API(replies, Base.getClassType()).schoolbagApply(BAG, "123456");
        assertEquals("0", replies.next().getCode());
        backend.signIn(OWNER);

        BagSetActivity set = open(BagSetActivity.class, device(bag, 0));
        // The applications screen is opened with the intent the set screen started.
        click(set.findViewById(R.id.tv_apply));
        BindingApplicationActivity applications = open(BindingApplicationActivity.class, shadowOf(set).getNextStartedActivity());
        View list = applications.findViewById(R.id.recyclerview_BindingApplicationActivity);
        Backend.await(() -> rows(list) == 1);
        // The row shows the applicant's phone number.
        assertEquals("13800001512", text(row(list, 0), R.id.tv_phone));
        // Agreeing removes the application from the list, and the empty view shows.
        click(row(list, 0).findViewById(R.id.tv_tongyi));
        awaitToast("已同意");
        Backend.await(() -> rows(list) == 0);
        assertEquals(View.VISIBLE, applications.findViewById(R.id.linearno).getVisibility());

        // The bound-persons list now holds the approved applicant.
        click(set.findViewById(R.id.tv_personnel));
        BindingPersonnelActivity persons = open(BindingPersonnelActivity.class, shadowOf(set).getNextStartedActivity());
        View bound = persons.findViewById(R.id.recyclerview_BindingPersonnelActivity);
        Backend.await(() -> rows(bound) == 1);
        // Unbinding asks for confirmation; the right-hand button confirms.
        click(row(bound, 0).findViewById(R.id.tv_jiebang));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_right));
        awaitToast("解绑成功");
        Backend.await(() -> rows(bound) == 0);
        // One binding for sb1 is still stored after the applicant is removed.
        assertEquals(1, backend.server.store.where("schoolbagBind", "schoolbagId", "sb1").size());
    }

    @Test
    public void h11_eCardContactsAndMuteTimes() {
        BagList card = bind(CARD, "123456", 1);
        // For an e-card the set screen shows the contacts and privacy entries.
        BagSetActivity set = open(BagSetActivity.class, device(card, 1));
        click(set.findViewById(R.id.tv_contacts));
        SetContactsActivity contacts = open(SetContactsActivity.class, shadowOf(set).getNextStartedActivity());
        // Runs posted work so the contact fields are filled before submitting.
        ShadowLooper.idleMainLooper();
        // Empty fields are caught locally with a dialog.
        click(contacts.findViewById(R.id.tv_submit));
        assertEquals("请输入设备手机号", dialogMessage());
        type(contacts, R.id.et_phone1, "13900000001");
        // Seven digits fails the local phone format check.
        type(contacts, R.id.et_phone2, "1390000");
        click(contacts.findViewById(R.id.tv_submit));
        assertEquals("请输入正确的手机号", dialogMessage());
        type(contacts, R.id.et_phone2, "13900000002");
        click(contacts.findViewById(R.id.tv_submit));
        awaitToast("设置成功");
        // The number typed in et_phone2 is stored as sosPhone1.
        assertEquals("13900000002", backend.server.store.find("contacts", "schoolbagId", "ec1").get("sosPhone1"));

        click(set.findViewById(R.id.tv_privacy));
        SetPrivacyActivity privacy = open(SetPrivacyActivity.class, shadowOf(set).getNextStartedActivity());
        View list = privacy.findViewById(R.id.recyclerview);
        // With no mute periods stored, the empty view shows first.
        Backend.await(() -> privacy.findViewById(R.id.linearno).getVisibility() == View.VISIBLE);
        // Two taps add two rows, and the list becomes visible.
        click(privacy.findViewById(R.id.tv_xinzeng));
        click(privacy.findViewById(R.id.tv_xinzeng));
        assertEquals(View.VISIBLE, list.getVisibility());
        View first = row(list, 0);
        // Tapping tv_Yi on the first row before deleting it leaves the second row to be saved.
        click(first.findViewById(R.id.tv_Yi));
        click(first.findViewById(R.id.tv_Delete));
        // Deleting leaves one row.
        assertEquals(1, rows(list));
        click(row(list, 0).findViewById(R.id.tv_startTime));
        // The time picker has two wheels: hour, then minute.
        pick(21, 30);
        assertEquals("21:30", text(row(list, 0), R.id.tv_startTime));
        click(privacy.findViewById(R.id.tv_submit));
        awaitToast("保存成功");
        Map<String, Object> mute = backend.server.store.where("mute", "schoolbagId", "ec1").get(0);
        // The saved row covers all seven weekdays and keeps the picked start time.
        assertEquals("0,1,2,3,4,5,6", mute.get("weeks"));
        assertEquals("21:30", mute.get("startTime"));
    }
}
