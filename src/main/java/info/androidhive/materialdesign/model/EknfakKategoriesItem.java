/*
 * A Parcelable holder for five article strings: title, short title, date, url and type. The Parcel
 * constructor must read the strings in the same order writeToParcel writes them, or each value
 * lands in the wrong field. CREATOR is the static field Android looks up to rebuild single items
 * and arrays, which is how lists of them cross bundles.
 */
package info.androidhive.materialdesign.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One article of an area; lists of them travel in bundles under "items_custom".
 */
public class EknfakKategoriesItem implements Parcelable {
    String title, short_title, date, url, type;

    /**
     * The no-argument constructor lets callers fill only some fields through the setters, as
     * ContentViewTest.page does with just the url. Unset fields stay null and are still parcelled
     * as null strings.
     */
    public EknfakKategoriesItem() {
    }

    /**
     * Read order must match writeToParcel exactly. Adding a field means adding it at the same
     * place in both methods.
     */
    protected EknfakKategoriesItem(Parcel in) {
        title = in.readString();
        short_title = in.readString();
        date = in.readString();
        url = in.readString();
        type = in.readString();
    }

    public static final Creator<EknfakKategoriesItem> CREATOR = new Creator<EknfakKategoriesItem>() {
        @Override
        public EknfakKategoriesItem createFromParcel(Parcel in) {
            return new EknfakKategoriesItem(in);
        }

        @Override
        public EknfakKategoriesItem[] newArray(int size) {
            return new EknfakKategoriesItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(short_title);
        dest.writeString(date);
        dest.writeString(url);
        dest.writeString(type);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShort_title() {
        return short_title;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(String type) {
        this.type = type;
    }
}
