/*
 * Binds a list of PhotoRecord items to RecyclerView rows that show the album, the date and the
 * photo itself. Photos are fetched by Picasso from ServerConfig.IMAGES_PATH plus the record's
 * photo name into anonymous Target objects, which the ViewHolder keeps in fields while they load.
 * Each row's download button loads the same URL again and, once the bitmap arrives, passes it to
 * ImageUtils.saveImage under the photo name, reporting the result by toast. Saving is attempted
 * only when PermissionCheckUtils reports the storage write permission as granted.
 */
package www.keymakers.co.amalschool.views.adapters;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.app.SchoolApp;
import www.keymakers.co.amalschool.model.photo.PhotoRecord;
import www.keymakers.co.amalschool.server.ServerConfig;
import www.keymakers.co.amalschool.utils.ImageUtils;
import www.keymakers.co.amalschool.utils.PermissionCheckUtils;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {

    /**
     * Kept as passed in; getItemCount and onBindViewHolder read it directly, so it must be
     * non-null.
     */
    private final List<PhotoRecord> mValues;

    public ImagesAdapter(List<PhotoRecord> imagesList) {
        mValues = imagesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_images, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Final so the click listener and the Picasso targets can capture it; each bind installs a
        // new listener, so a recycled row downloads the record it currently shows.
        final PhotoRecord mItem = mValues.get(position);
        holder.tv_album.setText(mItem.getPhotoAlbum());
        holder.tv_date.setText(mItem.getPhotoDate());

        holder.ib_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission the tap goes straight to the not-saved toast below.
                if (PermissionCheckUtils.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Picasso.with(SchoolApp.getInstance().getApplicationContext())
                            .load(ServerConfig.IMAGES_PATH + mItem.getPhotoName())
                            .placeholder(R.drawable.ic_image_placeholder)
                            .into(holder.downloadTarget = new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    // saveImage returns whether the image was stored; the toast
                                    // reports either outcome.
                                    if (ImageUtils.saveImage(bitmap, mItem.getPhotoName())) {
                                        Toast.makeText(SchoolApp.getInstance().getApplicationContext(), R.string.image_saved, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(SchoolApp.getInstance().getApplicationContext(), R.string.image_not_saved, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                // A failed download shows no message.
                                @Override
                                public void onBitmapFailed(Drawable errorDrawable) {

                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {

                                }
                            });
                }else{
                    Toast.makeText(SchoolApp.getInstance().getApplicationContext(), R.string.image_not_saved, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A recycled holder drops the load that it started for its earlier item.
        Picasso.with(SchoolApp.getInstance().getApplicationContext()).cancelRequest(holder.photoTarget);
        // The new Target is stored in the holder before Picasso gets it, keeping it reachable for
        // the whole load and available to the next bind's cancelRequest.
        Picasso.with(SchoolApp.getInstance().getApplicationContext())
                .load(ServerConfig.IMAGES_PATH + mItem.getPhotoName())
                .placeholder(R.drawable.ic_image_placeholder)
                .into(holder.photoTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        holder.iv_photo.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }

                    // The placeholder drawable is handed here and ignored, so iv_photo keeps its
                    // current image until onBitmapLoaded sets the new one.
                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Caches the row's views once at creation, so each bind only sets values instead of searching
     * the layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView tv_album;
        public final TextView tv_date;
        public final ImageView iv_photo;
        public final ImageButton ib_download;
        // Picasso holds its targets weakly, so the holder keeps them until their loads end.
        public Target photoTarget;
        public Target downloadTarget;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tv_album = (TextView) view.findViewById(R.id.tv_album);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
            ib_download = (ImageButton) view.findViewById(R.id.ib_download);
        }

    }
}
