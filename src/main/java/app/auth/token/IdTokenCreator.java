/*
 * Rebuilds IdToken objects from a safe-parcel. The object header gives the end position, and the
 * loop reads one field header at a time. Field 1 is kept as the account type and field 2 as the
 * token string. Any other id is skipped, and the position is then checked against the end.
 */
package app.auth.token;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IdTokenCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String idToken = null;
        String accountType = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Fields may arrive in any order, and a field that is absent stays null. An unknown id
            // is skipped rather than failing the read.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    idToken = SafeParcelReader.createString(parcel, header);
                }
            } else {
                accountType = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IdToken(accountType, idToken);
    }

    @Override
    public Object[] newArray(int size) {
        return new IdToken[size];
    }
}
