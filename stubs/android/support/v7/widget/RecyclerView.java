// Stand-in for the Android support library's RecyclerView, which no registry here serves: a vertical list
// whose rows the adapter creates and binds, all of them, when it is laid out after a change.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;
    private boolean changed;
    private final List<OnChildAttachStateChangeListener> listeners = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        dataChanged();
    }

    /**
     * The layout manager is ignored, unlike RecyclerView, which lays rows out with it.
     */
    public void setLayoutManager(LayoutManager layout) {
    }

    public void addOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        listeners.add(listener);
    }

    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    void dataChanged() {
        changed = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (changed && adapter != null) {
            changed = false;
            removeAllViewsInLayout();
            addRows(adapter);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private <VH extends ViewHolder> void addRows(Adapter<VH> adapter) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every item gets its own new holder of view type 0; RecyclerView would ask
            // getItemViewType and recycle holders.
            VH holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            addViewInLayout(holder.itemView, -1, holder.itemView.getLayoutParams());
        }
    }

    @Override
    public void onViewAdded(View child) {
        for (OnChildAttachStateChangeListener listener : listeners) {
            listener.onChildViewAttachedToWindow(child);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        for (OnChildAttachStateChangeListener listener : listeners) {
            listener.onChildViewDetachedFromWindow(child);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * Rebuilds every row on the next measure, where RecyclerView removes just the one at that
         * position.
         */
        public final void notifyItemRemoved(int position) {
            if (recyclerView != null) {
                recyclerView.dataChanged();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    public interface OnChildAttachStateChangeListener {
        void onChildViewAttachedToWindow(View view);

        void onChildViewDetachedFromWindow(View view);
    }
}
