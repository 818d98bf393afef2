/*
 * Rebuilds objects from a Parcel for thirty types, with the type chosen by the kind number fixed
 * at construction, so one class can serve as the CREATOR for many Parcelable types. For most kinds
 * createFromParcel hands the parcel to the target type's own Parcel constructor. For the rest it
 * reads the fields itself, in the order the writer used. newArray returns an array of the same
 * type for the same kind. Kinds 0 to 28 each map to one type, and any other value falls back to
 * StreamKey in both methods.
 */
package app.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.n_2;
import android.support.v4.media.p_2;
import android.support.v4.media.session.h_2;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.metadata.id3.BinaryFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;
import com.google.android.exoplayer2.metadata.id3.MlltFrame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.i_2;
import com.google.android.gms.common.internal.SignInButtonConfig;

import collect.ImmutableListFactory;

import java.util.Objects;

public final class ParcelCreator implements Parcelable.Creator {
  /**
   * Never changes after construction, so each instance reads only one type, and createFromParcel
   * and newArray must agree on what each value maps to.
   */
  public final int kind;

  public ParcelCreator(int paramInt) {
    kind = paramInt;
  }

  @Override
  public final Object createFromParcel(Parcel paramParcel) {
    switch (this.kind) {
      case 0: return new ResultReceiver(paramParcel);
      case 1: return new ApicFrame(paramParcel);
      case 2: return new BinaryFrame(paramParcel);
      case 3: return new ChapterFrame(paramParcel);
      case 4: return new ChapterTocFrame(paramParcel);
      case 5: return new CommentFrame(paramParcel);
      case 6: return new GeobFrame(paramParcel);
      case 7: return new InternalFrame(paramParcel);
      case 8: return new MlltFrame(paramParcel);
      case 9: return new PrivFrame(paramParcel);
      // Reads the id, a nullable description and a string array in that order; a null id or array
      // throws NullPointerException, and the array is copied into an immutable list.
      case 10: return new TextInformationFrame(Objects.requireNonNull(paramParcel.readString()), paramParcel.readString(), ImmutableListFactory.copyOf(Objects.requireNonNull(paramParcel.createStringArray())));
      case 11: return new UrlLinkFrame(paramParcel);
      // Reads tagged fields until the parcel position reaches end. The low 16 bits of each header
      // int pick the field, so fields may arrive in any order, e.g. header 0x00100002 has id 2 and
      // sets j; unknown ids are passed to m0.
      case 12: {
        int end = i_2.r0(paramParcel);
        Scope[] arrayOfScope = null;
        int i = 0;
        int j = 0;
        int k = 0;
        while (paramParcel.dataPosition() < end) {
          int m = paramParcel.readInt();
          switch (0xFFFF & m) {
            case 2:
              j = i_2.U(paramParcel, m);
              break;
            case 3:
              k = i_2.U(paramParcel, m);
              break;
            case 4: {
              // the typed array is preceded by its byte size; an empty block means null
              int size = i_2.X(paramParcel, m);
              int start = paramParcel.dataPosition();
              if (size == 0) {
                arrayOfScope = null;
              } else {
                arrayOfScope = paramParcel.createTypedArray(Scope.CREATOR);
                // Jumps past the block by its declared size, however much createTypedArray
                // consumed, so the next header is read from the right place.
                paramParcel.setDataPosition(start + size);
              }
              break;
            }
            case 1:
              i = i_2.U(paramParcel, m);
              break;
            default:
              i_2.m0(paramParcel, m);
              break;
          }
        }
        i_2.w(paramParcel, end);
        // Fields absent from the parcel keep their defaults: 0 for the three ints and null for the
        // scopes.
        return new SignInButtonConfig(i, j, k, arrayOfScope);
      }
      case 13: return new MediaBrowserCompat$MediaItem(paramParcel);
      case 14: {
        // Below API 21 the compat class parses the parcel itself; otherwise the framework
        // MediaDescription is read first and its parts are copied into a compat object.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < 21) return new MediaDescriptionCompat(paramParcel);
        MediaDescription description = MediaDescription.CREATOR.createFromParcel(paramParcel);
        if (description != null && sdk >= 21) {
          String mediaId = n_2.g(description);
          CharSequence title = n_2.i(description);
          CharSequence subtitle = n_2.h(description);
          CharSequence text = n_2.c(description);
          Bitmap icon = n_2.e(description);
          Uri iconUri = n_2.f(description);
          Bundle extras = n_2.d(description);
          if (extras != null) {
            extras = h_2.l0(extras);
          }
          Uri mediaUri = extras != null ? (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI") : null;
          // When the URI came from extras, the helper keys are stripped: a bundle holding only
          // MEDIA_URI and NULL_BUNDLE_FLAG becomes null, while one holding MEDIA_URI and "x" keeps
          // just "x".
          if (mediaUri != null) {
            if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
              extras = null;
            } else {
              extras.remove("android.support.v4.media.description.MEDIA_URI");
              extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
            }
          }
          // A URI found in extras wins; otherwise API 23 and above take it from p_2.a on the
          // description, and older releases get null.
          Uri uri = mediaUri != null ? mediaUri : sdk >= 23 ? p_2.a(description) : null;
          MediaDescriptionCompat compat = new MediaDescriptionCompat(mediaId, title, subtitle, text, icon, iconUri, extras, uri);
          // Keeps the framework object on the compat instance alongside the copied fields.
          compat.l = description;
          return compat;
        }
        // Reached only when the framework creator returned null.
        return null;
      }
      case 15: return new MediaMetadataCompat(paramParcel);
      // Reads the int, then the float; the writer must use the same order.
      case 16: int b1 = paramParcel.readInt();
        float f = paramParcel.readFloat();
        return new RatingCompat(b1, f);
      case 17: return new ActivityResult(paramParcel);
      case 18: return new IntentSenderRequest(paramParcel);
      case 19: return new MdtaMetadataEntry(paramParcel);
      case 20: return new MotionPhotoMetadata(paramParcel);
      case 21: return new SmtaMetadataEntry(paramParcel);
      case 22: return new PrivateCommand(paramParcel);
      case 23: return new SpliceInsertCommand(paramParcel);
      // No fields are read from the parcel for this kind.
      case 24: return new SpliceNullCommand();
      case 25: return new SpliceScheduleCommand(paramParcel);
      // The two longs are read in order as the constructor's first and second arguments.
      case 26: return new TimeSignalCommand(paramParcel.readLong(), paramParcel.readLong());
      case 27: {
        // Same tagged-field loop as kind 12: ids 1 and 2 fill the two ints, 3 the PendingIntent
        // and 4 the message, and other ids go to m0.
        int end = i_2.r0(paramParcel);
        PendingIntent intent = null;
        String message = null;
        int i = 0;
        int j = 0;
        while (paramParcel.dataPosition() < end) {
          int k = paramParcel.readInt();
          int m = 0xFFFF & k;
          if (m != 1) {
            if (m != 2) {
              if (m != 3) {
                if (m != 4) {
                  i_2.m0(paramParcel, k);
                  continue;
                }
                message = i_2.r(paramParcel, k);
                continue;
              }
              // the parcelable is preceded by its byte size; an empty block means null
              int size = i_2.X(paramParcel, k);
              int start = paramParcel.dataPosition();
              if (size == 0) {
                intent = null;
              } else {
                intent = PendingIntent.CREATOR.createFromParcel(paramParcel);
                // Skips to the end of the block by its declared size so the next header lines up.
                paramParcel.setDataPosition(start + size);
              }
              continue;
            }
            j = i_2.U(paramParcel, k);
            continue;
          }
          i = i_2.U(paramParcel, k);
        }
        i_2.w(paramParcel, end);
        // Fields that never appeared stay 0 or null.
        return new ConnectionResult(i, j, intent, message);
      }
      case 28: return new VorbisComment(paramParcel);
    } 
    // Reached for any kind outside 0 to 28, negatives included.
    return new StreamKey(paramParcel);
  }
  
  @Override
  public final Object[] newArray(int paramInt) {
    switch (kind) {
      default: return new StreamKey[paramInt];
      case 28: return new VorbisComment[paramInt];
      case 27: return new ConnectionResult[paramInt];
      case 26: return new TimeSignalCommand[paramInt];
      case 25: return new SpliceScheduleCommand[paramInt];
      case 24: return new SpliceNullCommand[paramInt];
      case 23: return new SpliceInsertCommand[paramInt];
      case 22: return new PrivateCommand[paramInt];
      case 21: return new SmtaMetadataEntry[paramInt];
      case 20: return new MotionPhotoMetadata[paramInt];
      case 19: return new MdtaMetadataEntry[paramInt];
      case 18: return new IntentSenderRequest[paramInt];
      case 17: return new ActivityResult[paramInt];
      case 16: return new RatingCompat[paramInt];
      case 15: return new MediaMetadataCompat[paramInt];
      case 14: return new MediaDescriptionCompat[paramInt];
      case 13: return new MediaBrowserCompat$MediaItem[paramInt];
      case 12: return new SignInButtonConfig[paramInt];
      case 11: return new UrlLinkFrame[paramInt];
      case 10: return new TextInformationFrame[paramInt];
      case 9: return new PrivFrame[paramInt];
      case 8: return new MlltFrame[paramInt];
      case 7: return new InternalFrame[paramInt];
      case 6: return new GeobFrame[paramInt];
      case 5: return new CommentFrame[paramInt];
      case 4: return new ChapterTocFrame[paramInt];
      case 3: return new ChapterFrame[paramInt];
      case 2: return new BinaryFrame[paramInt];
      case 1: return new ApicFrame[paramInt];
      case 0: break;
    } 
    return new ResultReceiver[paramInt];
  }
}
