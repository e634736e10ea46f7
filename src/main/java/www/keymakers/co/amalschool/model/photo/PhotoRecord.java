/*
 * Holds one gallery photo entry read from a server JSON object. fromJson fills all four fields
 * from the keys id, photo_name, photo_album and date, then returns the same instance, so a caller
 * can write new PhotoRecord().fromJson(obj).
 */
package www.keymakers.co.amalschool.model.photo;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoRecord {
    private String photoId = null;
    private String photoName = null;
    private String photoAlbum = null;
    private String photoDate = null;

    public PhotoRecord() {
    }

    /**
     * getString throws JSONException when a key is missing, which leaves the record partly filled
     * with the fields set before the failing key.
     */
    public PhotoRecord fromJson(JSONObject data) throws JSONException {
        setPhotoId(data.getString("id"));
        setPhotoName(data.getString("photo_name"));
        setPhotoAlbum(data.getString("photo_album"));
        setPhotoDate(data.getString("date"));

        return this;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getPhotoName() {
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public String getPhotoAlbum() {
        return photoAlbum;
    }

    public void setPhotoAlbum(String photoAlbum) {
        this.photoAlbum = photoAlbum;
    }

    public String getPhotoDate() {
        return photoDate;
    }

    public void setPhotoDate(String photoDate) {
        this.photoDate = photoDate;
    }

    @Override
    public String toString() {
        return "PhotoRecord{" +
                "photoId='" + photoId + '\'' +
                ", photoName='" + photoName + '\'' +
                ", photoAlbum='" + photoAlbum + '\'' +
                ", photoDate='" + photoDate + '\'' +
                '}';
    }
}
