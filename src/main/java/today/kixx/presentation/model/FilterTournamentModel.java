/*
 * A named, colored group of integer tournament entries, made Parcelable so it can be passed
 * between components.
 */
package today.kixx.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FilterTournamentModel implements Parcelable {
    public List<Integer> tournaments;
    public String name;
    public String color;
    public String additionalColor;

    /**
     * Starts with an empty mutable list, so tournaments can be added right away.
     */
    public FilterTournamentModel() {
        tournaments = new ArrayList<>();
    }

    /**
     * Returns just the name, so any string view of this object shows it. A null name gives null.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Copies into an ArrayList because the List interface is not Serializable. A null
        // tournaments list would throw NullPointerException in the copy.
        dest.writeSerializable(new ArrayList<>(tournaments));
        dest.writeString(this.name);
        dest.writeString(this.color);
        dest.writeString(this.additionalColor);
    }

    FilterTournamentModel(Parcel in) {
        // The unchecked cast relies on writeToParcel always writing an ArrayList of Integer.
        tournaments = (ArrayList<Integer>) in.readSerializable();
        this.name = in.readString();
        this.color = in.readString();
        this.additionalColor = in.readString();
    }

    public static final Creator<FilterTournamentModel> CREATOR = new Creator<FilterTournamentModel>() {
        @Override
        public FilterTournamentModel createFromParcel(Parcel source) {
            return new FilterTournamentModel(source);
        }

        @Override
        public FilterTournamentModel[] newArray(int size) {
            return new FilterTournamentModel[size];
        }
    };
}
