package app.auth.token;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;

public final class IdTokenCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Fields are read until the end offset from the object header.
        int end = safeparcel.ParcelReader.readObjectHeader(parcel);
        String idToken = null;
        String accountType = null;
        while (parcel.dataPosition() < end) {
            int header = safeparcel.ParcelReader.readHeader(parcel);
            int fieldId = safeparcel.ParcelReader.getFieldId(header);
            // Field 1 is the account type and field 2 is the token. Other ids are skipped so
            // unknown fields don't stop the read. Any field that is absent stays null.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    safeparcel.ParcelReader.skipField(parcel, header);
                } else {
                    idToken = safeparcel.ParcelReader.readString(parcel, header);
                }
            } else {
                accountType = safeparcel.ParcelReader.readString(parcel, header);
            }
        }
        // Throws if the reads did not stop exactly at the object's end.
        safeparcel.ParcelReader.ensureAtEnd(parcel, end);
        return new IdToken(accountType, idToken);
    }

    @Override
    public Object[] newArray(int size) {
        return new IdToken[size];
    }
}
