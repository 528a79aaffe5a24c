/*
 * Binds a Product to the item_product_2 card, and of its views updates only the image, using the
 * product's image URL. Pending work is tracked as bits in mDirtyFlags. setProduct and
 * invalidateAll set bits and request a rebind; executeBindings later takes and clears the bits
 * under the object lock, then calls bindImageFromUrl if either bit was set. The constructor
 * collects the inflated views into an array by slot and passes them to the base class in its
 * parameter order.
 */
package com.misania.emetwafar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.misania.emetwafar.R;

public class ItemProduct2BindingImpl extends ItemProduct2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots of the bindings array. Slot 0 (the root card) and slot 1 (the
        // image view) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageButton_itemProduct_wish, 2);
        sViewsWithIds.put(R.id.textView_product_out_of_stock, 3);
        sViewsWithIds.put(R.id.textView_itemProduct_category, 4);
        sViewsWithIds.put(R.id.textView_itemProduct_name, 5);
        sViewsWithIds.put(R.id.textView_itemProduct_code, 6);
        sViewsWithIds.put(R.id.textView_itemProduct_amount, 7);
        sViewsWithIds.put(R.id.textView_itemProduct_offer, 8);
        sViewsWithIds.put(R.id.textView_itemProduct_sellerId, 9);
        sViewsWithIds.put(R.id.textView_itemProduct_location, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemProduct2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemProduct2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has anything to observe. The slot for each
        // cast must match sViewsWithIds; for example, slot 7 is the amount TextView.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the two views that are not located through the ID map.
        this.imageViewItemProductImageView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Sets the dirty state so the first pass binds the image even if setProduct is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, but bit 1 alone already passes the 0x3 mask in
                // executeBindings, so nothing pending is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 1, the same id that setProduct passes to notifyPropertyChanged.
        // Any other id leaves state unchanged and returns false; a value that is not a Product
        // throws ClassCastException.
        if (1 == variableId) {
            setProduct((com.misania.emetwafar.model.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.misania.emetwafar.model.Product Product) {
        // The field is written before the flag is set, so a pass that sees bit 0 reads the new
        // value.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets under one lock. A setProduct that arrives afterwards sets bit 0 again
        // and schedules another pass, so its update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.misania.emetwafar.model.Product product = mProduct;
        java.lang.String productImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null product leaves productImageUrl null, and that null is still passed to
                // bindImageFromUrl. For example, after setProduct(null) the flags are 0x1, and 0x1
                // & 0x3 = 1, so the adapter runs with null.
                if (product != null) {
                    // read product.imageUrl
                    productImageUrl = product.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.misania.emetwafar.features.productview.product2.BindingAdaptersKt.bindImageFromUrl(this.imageViewItemProductImageView, productImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
