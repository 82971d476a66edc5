/*
 * Lists the results of the last compression run, read from
 * CompressImageHandler.compressResultList. onCreate sets the binding and hides the status views
 * and the top layout. It then sets the title to "Result" and attaches the adapter, with this
 * activity as its click listener. Tapping a row opens GalleryExample with the row position under
 * "IM_PO" and "MYWORK" set to false.
 */
package com.km.imagedetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenneno.utility.ActionbarUtility;
import com.km.compressImage.CompressImageHandler;
import com.quavomex.mobilephotocompressresize.R;
import com.quavomex.mobilephotocompressresize.databinding.AllImageListActivityBinding;

public class CompressImageDetailsActivity extends AppCompatActivity implements CompressImageDetailsAdpter.ViewHolder.ClickListener
 {


	AllImageListActivityBinding binding;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		binding=  DataBindingUtil.setContentView(this, R.layout.all_image_list_activity);


		ActionbarUtility.Statusbarcolor(this,getResources().getColor(R.color.colorPrimary));
		ActionbarUtility.HideActionBar(getSupportActionBar());
		getIntent().getExtras();

		binding.loding.setVisibility(View.GONE);
		binding.arrow.setVisibility(View.GONE);

		actionbar();

		callAdpter();

	}

	private void callAdpter() {
		binding.meurecyleview.setLayoutManager(new LinearLayoutManager(this));
		// The shared list is passed by reference, so the adapter shows whatever that list holds
		// when rows are bound.
		CompressImageDetailsAdpter compressImageDetailsAdpter=new CompressImageDetailsAdpter(this, CompressImageHandler.compressResultList,this);
		binding.meurecyleview.setAdapter(compressImageDetailsAdpter);
	}


	@Override
	public void onItemClicked_Category(int position) {

		Intent intent = new Intent(CompressImageDetailsActivity.this, GalleryExample.class);

		intent.putExtra("IM_PO", position);
		intent.putExtra("MYWORK", false);
		startActivity(intent);
	}


	private void actionbar() {

		binding.backbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		binding.foldername.setText("Result");
		binding.toplayout.setVisibility(View.GONE);

	}
}
