// Stand-in for XPopupExt: a small working replacement written for this project from its callers; not the library's code.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.CityPickerListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Province / city / district picker at the bottom of the window: three linked wheels, confirm
 * reports the three names and dismisses, cancel only dismisses. A subclass layout names its
 * wheels options1, options2, options3 and its buttons btnCancel, btnConfirm.
 * The regions are read from the app asset "province.json", either an array of
 * {"name", "city": [{"name", "area": ["district", ...]}]} (the lists may also be called
 * "children", their items may be {"name"} objects), or nested objects
 * {"province": {"city": ["district", ...]}}.
 */
public class CityPickerPopup extends BottomPopupView {
    static final String ASSET = "province.json";
    private static final String[] NAMES = {"options1", "options2", "options3"};

    private CityPickerListener cityPickerListener;
    private PickerViews views;
    private List<Region> provinces;
    private final int[] picked = new int[3];

    public CityPickerPopup(@NonNull Context context) {
        super(context);
    }

    public CityPickerPopup setCityPickerListener(CityPickerListener listener) {
        this.cityPickerListener = listener;
        return this;
    }

    /**
     * With no subclass layout this stub builds plain views in code, unlike XPopupExt, whose city
     * picker inflates its own layout holding the named wheels and buttons.
     */
    @Override
    protected void addInnerContent() {
        if (getImplLayoutId() > 0) {
            super.addInnerContent();
            views = PickerViews.find(getPopupContentView(), NAMES);
        } else {
            views = PickerViews.build(getPopupContentView(), 3);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        provinces = loadRegions(getContext());
        for (int i = 0; i < 3; i++) {
            final int level = i;
            WheelView wheel = views.wheels[i];
            if (wheel == null) {
                continue;
            }
            wheel.setOnItemSelectedListener(index -> {
                picked[level] = index;
                for (int j = level + 1; j < 3; j++) {
                    picked[j] = 0;
                }
                fillWheels(level + 1);
                if (cityPickerListener != null) {
                    cityPickerListener.onCityChange(name(0), name(1), name(2));
                }
            });
        }
        fillWheels(0);
        if (views.cancel != null) {
            views.cancel.setOnClickListener(v -> dismiss());
        }
        if (views.confirm != null) {
            views.confirm.setOnClickListener(v -> {
                if (cityPickerListener != null) {
                    cityPickerListener.onCityConfirm(name(0), name(1), name(2), v);
                }
                dismiss();
            });
        }
    }

    /** The regions shown at one level under the picked ones above it. */
    private List<Region> level(int level) {
        List<Region> list = provinces;
        for (int i = 0; i < level; i++) {
            if (picked[i] >= list.size()) {
                return new ArrayList<>();
            }
            list = list.get(picked[i]).children;
        }
        return list;
    }

    private String name(int level) {
        List<Region> list = level(level);
        return picked[level] < list.size() ? list.get(picked[level]).name : "";
    }

    /** Refills the wheels from the given level down. */
    private void fillWheels(int from) {
        for (int i = from; i < 3; i++) {
            WheelView wheel = views.wheels[i];
            if (wheel == null) {
                continue;
            }
            List<String> labels = new ArrayList<>();
            for (Region region : level(i)) {
                labels.add(region.name);
            }
            wheel.setAdapter(new PickerViews.Labels(labels));
            wheel.setCurrentItem(picked[i]);
        }
    }

    static final class Region {
        final String name;
        final List<Region> children = new ArrayList<>();

        Region(String name) {
            this.name = name;
        }
    }

    static List<Region> loadRegions(Context context) {
        List<Region> result = new ArrayList<>();
        try (InputStream in = context.getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            parse(new JSONTokener(out.toString("UTF-8")).nextValue(), result);
        } catch (Exception e) {
            Log.e("CityPickerPopup", "cannot read asset " + ASSET, e);
        }
        return result;
    }

    private static void parse(Object json, List<Region> into) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Region region = new Region(key);
                parse(object.get(key), region.children);
                into.add(region);
            }
        } else if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                if (item instanceof JSONObject && ((JSONObject) item).has("name")) {
                    JSONObject object = (JSONObject) item;
                    Region region = new Region(object.getString("name"));
                    for (String list : new String[]{"city", "area", "children"}) {
                        if (object.has(list)) {
                            parse(object.get(list), region.children);
                        }
                    }
                    into.add(region);
                } else {
                    into.add(new Region(String.valueOf(item)));
                }
            }
        }
    }
}
