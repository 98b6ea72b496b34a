// Stands in for com.artifex.mupdfdemo.MuPDFPageAdapter (the app's fork of the MuPDF viewer, not
// available here): one page view per entry of the page list, each page being its own PDF file. The
// documents handed in are used for the first three entries; the others are opened when first shown.
package com.artifex.mupdfdemo;

import air.epaper.protec.Orbyt.modelo.pdf.PaginaPlanillo;
import air.epaper.protec.Orbyt.modelo.pdf.Region;
import air.epaper.protec.Orbyt.visor.IReaderEvents;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class MuPDFPageAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<PaginaPlanillo> pages;
    private final IReaderEvents events;
    private final SparseArray<MuPDFCore> cores = new SparseArray<>();

    /**
     * The page list is read live, so pages added to it later show up; regions are hit-tested by the
     * reader's owner, not here.
     */
    public MuPDFPageAdapter(Context context, MuPDFCore first, MuPDFCore second, MuPDFCore third,
                            ArrayList<PaginaPlanillo> pages, HashMap<Integer, ArrayList<Region>> regions,
                            IReaderEvents events) {
        this.context = context;
        this.pages = pages;
        this.events = events;
        MuPDFCore[] given = {first, second, third};
        for (int i = 0; i < given.length; i++) {
            if (given[i] != null) {
                cores.put(i, given[i]);
            }
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public PaginaPlanillo getItem(int position) {
        return pages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return new MuPDFPageView(context, core(position), position, events);
    }

    /**
     * A page whose file cannot be opened is shown blank and reported through errorTap.
     */
    private MuPDFCore core(int position) {
        MuPDFCore core = cores.get(position);
        if (core == null) {
            try {
                core = new MuPDFCore(context, pages.get(position).getPathPDF());
                cores.put(position, core);
            } catch (Exception e) {
                if (events != null) {
                    events.errorTap(e.getMessage());
                }
            }
        }
        return core;
    }
}
