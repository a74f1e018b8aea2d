// Stand-in for the AMap 3D map SDK's MapFragment (com.amap.api:3dmap), a platform fragment. No tiles
// are drawn: the view is AMap's plain list of the camera and the markers.
package com.amap.api.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {
    private final AMap map = new AMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return map.attach(inflater.getContext());
    }

    public AMap getMap() {
        return map;
    }
}
