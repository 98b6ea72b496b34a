/*
 * Shows a share screen over a blurred copy of the activity's main content. It lists only contacts
 * that carry an "important_people" data row and have at least one email; tapping one hands the
 * current region and that contact to VisorAPI.sendArticulo. onCreateView binds the views, applies
 * the blur, installs gesture handling and starts GetContactsAT, which adds one row to llContactos
 * per contact as it is found, then fades in the empty view or slides the rows in. A right swipe
 * runs removeFragment, which animates the views out and pops the back stack when the fade ends,
 * with isRemoving blocking a second exit meanwhile.
 */
package air.epaper.protec.Orbyt.smartphone.fragment.edge6;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.pdf.Region;
import air.epaper.protec.Orbyt.smartphone.interfaz.ISwipable;
import air.epaper.protec.Orbyt.smartphone.modelo.Edge6Contact;
import air.epaper.protec.Orbyt.smartphone.utils.Edge6Utils;
import air.epaper.protec.Orbyt.view.roundedimage.RoundedImageView;
import air.epaper.protec.Orbyt.visor.VisorAPI;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SCompartirArticuloEdge6Fragment extends Fragment implements ISwipable {

	private LogManager logManager = new LogManager(SCompartirArticuloEdge6Fragment.class.getName());

	/**
	 * Set after the first entrance animation, so a view recreated on this same instance does not
	 * fade in again.
	 */
	private boolean alreadyLoaded = false;
	private ImageView blurredImage;
	private TextView emptyView;

	private LinearLayout llTitulo;

	private Region region;
	private boolean contactosVisibles = false;

	private ImageView ivCompartir;
	private LinearLayout llContactos;

	private TextView tvTituloArticulo;

	/**
	 * Both arrays are read with the same index: with no photo, contactColors fills the placeholder
	 * circle and contactBorderColors gives its darker border; with a photo, the border uses
	 * contactColors. Each has five entries, so an index must stay in 0..4.
	 */
	private final int[] contactColors = new int[] { 0xffff0000, 0xff00acde, 0xfff6cc4c, 0xff4cf660, 0xffec00ff };
	private final int[] contactBorderColors = new int[] { 0xffCC0000, 0xff0000cc, 0xffd4a106, 0xff38b648, 0xffb700ca };

	private RelativeLayout rlCompartir;
	/**
	 * True from the start of removeFragment until its fade-out ends; onRightSwipe checks it so
	 * repeated swipes cannot start a second exit.
	 */
	private boolean isRemoving = false;
	private boolean isScrolling = false;
	/**
	 * One tracker is obtained per fragment and shared with the gesture detector built in
	 * setListeners, so both work on the same velocity data.
	 */
	private VelocityTracker velocity = VelocityTracker.obtain();

	/**
	 * Reset in onPreExecute and filled on the UI thread in onProgressUpdate; its size at each step
	 * picks the colour index of the contact just added.
	 */
	private ArrayList<Edge6Contact> contactos;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		logManager.onFragmentCreateView();
		View view = inflater.inflate(R.layout.edge6_compartir_fragment, container, false);
		initViews(view);

		// The blur is taken from the activity's mainContent view, so this needs the fragment
		// attached and that id present in the activity layout.
		Edge6Utils.setBlurredImage(getActivity(), getActivity().findViewById(R.id.mainContent), blurredImage);
		setListeners();

		// Started only after initViews, because onProgressUpdate adds rows to llContactos as soon
		// as the first contact arrives.
		getContactosEdge6();
		return view;

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setTituloArticulo();
		// The entrance fade is skipped both on restore from saved state and when the view is
		// rebuilt on an instance that already animated.
		if (savedInstanceState == null && !alreadyLoaded) {
			startAnimations();
			alreadyLoaded = true;
		}
	}

	/**
	 * Inicializa los objetos del layout
	 *
	 * @param view
	 *            la vista raiz
	 */
	private void initViews(View view) {
		blurredImage = (ImageView) view.findViewById(R.id.blurred_image);
		ivCompartir = (ImageView) view.findViewById(R.id.ivCompartirEdge);
		llTitulo = (LinearLayout) view.findViewById(R.id.llTituloCompartir);
		tvTituloArticulo = (TextView) view.findViewById(R.id.tvTituloArticulo);
		rlCompartir = (RelativeLayout) view.findViewById(R.id.rlCompartir);
		llContactos = (LinearLayout) view.findViewById(R.id.llContactosEdge6);
		emptyView = (TextView) view.findViewById(R.id.emptyViewCompartir);
	}

	private void getContactosEdge6() {
		logManager.debug("Sacamos los contactos");
		new GetContactsAT().execute();
	}

	private void handleScrollFinished() {
		// Units of 1000 give the velocity in pixels per second; the result stays in the shared
		// tracker.
		velocity.computeCurrentVelocity(1000);
	}

	@Override
	public void onRightSwipe() {
		if (!isRemoving)
			removeFragment();
	}

	@Override
	public void onLeftSwipe() {
	}

	@Override
	public void setIsScrolling(boolean isScrolling) {
		this.isScrolling = isScrolling;
	}

	public void setRegion(Region region) {
		this.region = region;
	}

	/**
	 * AsyncTask que saca todos los contactos de edge, para mostrarlos despues en
	 * la pantalla para que el usuario pueda seleccionar con quien compartir el articulo.
	 */
	private class GetContactsAT extends AsyncTask<Void, Edge6Contact, Void> {

		/**
		 * Contacts are listed only if they have a Data row of this MIME type.
		 */
		final String MIMETYPE = "vnd.android.cursor.item/important_people";

		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread before doInBackground, so the list is empty before any
			// onProgressUpdate adds to it.
			contactos = new ArrayList<>();
		}

		@Override
		protected Void doInBackground(Void... params) {
			Cursor cursor = null;
			try {
				String[] projection = new String[] { Data.CONTACT_ID };
				String selection = Data.MIMETYPE + "=?";
				String selectionArgs[] = { MIMETYPE };

				// If the fragment is detached, getActivity() is null here; the resulting exception
				// is caught below and the load ends with no contacts.
				ContentResolver cr = getActivity().getContentResolver();

				// One iteration per matching Data row, so a contact with several such rows is
				// looked up and published once per row.
				cursor = cr.query(Data.CONTENT_URI, projection, selection, selectionArgs, null);

				if (cursor != null) {
					while (cursor.moveToNext()) {
						int contactId = cursor.getInt(0);
						Edge6Contact contacto = getEdge6ContactById(cr, contactId);
						// A null result means the contact has no phone row; contacts without any
						// email are also dropped, and each accepted contact is passed to
						// onProgressUpdate on the UI thread.
						if (contacto != null && contacto.getEmails().size() > 0)
							publishProgress(contacto);
					}
				}
			} catch (SQLiteException e) {
                logManager.error("SQLiteException retrieving contacts: " + e.getMessage());
                e.printStackTrace();
			} catch (Exception e) {
				logManager.error("Exception retrieving contacts: " + e.getMessage());
				e.printStackTrace();
			} finally {
				// Runs on every path, including after a caught exception, so the cursor is always
				// closed once opened.
				if (cursor != null)
					cursor.close();
			}
			return null;
		}

		/**
		 * Name and number come from the first phone row only; it returns null when the contact has
		 * no phone row, so such contacts are never listed.
		 */
		private Edge6Contact getEdge6ContactById(ContentResolver cr, int contactId) {
			Edge6Contact contact = null;
			String[] projection = new String[] { Phone.DISPLAY_NAME, Phone.NUMBER };
			String selection = "contact_id=?";
			String[] selectionArgs = new String[] { String.valueOf(contactId) };
			Cursor cursor = cr.query(Phone.CONTENT_URI, projection, selection, selectionArgs, null);

			if (cursor != null && cursor.moveToFirst()) {
				String nombre = cursor.getString(cursor.getColumnIndexOrThrow(Phone.DISPLAY_NAME));
				String telefono = cursor.getString(cursor.getColumnIndexOrThrow(Phone.NUMBER));
				ArrayList<String> correos = getEmailsByContactoId(cr, contactId);
				contact = new Edge6Contact(contactId, nombre, telefono, correos);
			}
			if (cursor != null)
				cursor.close();
			return contact;
		}

		private ArrayList<String> getEmailsByContactoId(ContentResolver cr, int contactId) {
			String[] projection = new String[] { Email.DATA };
			// The order matters: the MIME type fills the first placeholder and the contact id the
			// second.
			String[] selectionArgs = new String[] { ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
					String.valueOf(contactId) };
			Cursor emailCursor = null;
			ArrayList<String> emails = new ArrayList<>();
			emailCursor = cr.query(Email.CONTENT_URI, projection, Email.MIMETYPE + "=? AND " + Email.CONTACT_ID + "=?",
					selectionArgs, null);

			if (emailCursor != null) {
				if (emailCursor.moveToFirst()) {
					do {
						// Column 0 is Email.DATA, the only projected column; every address is
						// collected in cursor order.
						emails.add(emailCursor.getString(0));
					} while (emailCursor.moveToNext());
				}
				emailCursor.close();
			}
			return emails;
		}

		@Override
		protected void onProgressUpdate(Edge6Contact... values) {
			super.onProgressUpdate(values);
			// Only one contact is passed per publishProgress call, so values[0] is the whole
			// update.
			final Edge6Contact contacto = values[0];
			contactos.add(contacto);
			// The contact is counted in contactos even when detached, so onPostExecute can see
			// more contacts than rows shown.
			if (getActivity() != null) {
				// Inflamos las vista del contacto
				LayoutInflater inflater = LayoutInflater.from(getActivity());
				View vista = inflater.inflate(R.layout.edge6_contacto_compartir, null);
				RoundedImageView image = (RoundedImageView) vista.findViewById(R.id.ivFotoContacto);
				vista.setPadding(20, 20, 20, 20);
				// establecemos la imagen al contacto; los colores se repiten de forma ciclica
				setImagenContacto(contacto, image, (contactos.size() - 1) % contactColors.length);
				vista.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// region is read at click time, so the value last passed to setRegion is
						// the one sent.
						VisorAPI.sendArticulo(getActivity(), region, contacto);
					}
				});
				// se post procesa justo cuando termina de leer un contacto por
				// lo cual podemos ir agregando
				// los contactos de uno en uno a la lista
				llContactos.addView(vista);
			}
		}

		@Override
		protected void onPostExecute(Void result) {
			int size = contactos.size();
			// With no contacts, the empty view fades in over 400 ms and fillAfter keeps it opaque.
			if (size == 0) {
				Animation anim = new AlphaAnimation(0f, 1f);
				anim.setDuration(400);
				anim.setFillAfter(true);
				emptyView.setVisibility(View.VISIBLE);
				llContactos.setVisibility(View.INVISIBLE);
				emptyView.startAnimation(anim);
			} else {
                llContactos.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.INVISIBLE);
				for (int i = 0; i < llContactos.getChildCount(); i++) {
					final AnimationSet animSet = new AnimationSet(true);
					animSet.setDuration(400);
					// Rows start 100 ms apart; the third row (i = 2) starts after 200 ms and
					// slides from 250 px right to its place.
					animSet.setStartOffset(i * 100);
					animSet.addAnimation(new TranslateAnimation(Animation.ABSOLUTE, 250, Animation.ABSOLUTE, 0,
							Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0));
					llContactos.getChildAt(i).startAnimation(animSet);
				}
			}
		}
	}

	/**
	 * Metodo que establece la imagen del contacto, si tiene imagen
	 * seteamos la imagen, si no se genera un circulo con el color de cada
	 * contacto y se le pone la primera letra del nombre en el centro.
	 *
	 * @param contacto
	 *            el contacto de donde se obtiene la imagen
	 * @param imagen
	 *            la view donde se establecera la imagen
	 * @param index
	 *            posicion del color a usar
	 */
	private void setImagenContacto(Edge6Contact contacto, RoundedImageView imagen, int index) {
		// obtenemos el uri donde se encuentra el recurso de la imagen del
		// contacto
		String imageUriString = String
				.valueOf(ContentUris.withAppendedId(Contacts.CONTENT_URI, contacto.getId()));
		// The URI is built from Contacts.CONTENT_URI, so the contacts-provider branch below is the
		// one taken for these ids.
		ContentResolver cr = getActivity().getContentResolver();
		try {
			InputStream input;
			String uriRaw = imageUriString;
			Uri uri = Uri.parse(uriRaw);
			if (uriRaw.startsWith("content://com.android.contacts/")) {
				input = Contacts.openContactPhotoInputStream(cr, uri);
				// A null stream means the contact has no photo: a 60 px circle with the name's
				// first letter is drawn in the contact's colour, with the darker border.
				if (input == null) {
					imagen.setBorderColor(contactBorderColors[index]);
					imagen.setImageBitmap(Edge6Utils.generateCircleBitmap(contactColors[index], 60,
							String.valueOf(contacto.getNombre().charAt(0))));
					return;
				}
				imagen.setImageBitmap(BitmapFactory.decodeStream(input));
				closeStream(input);
			} else {
				input = cr.openInputStream(uri);
				imagen.setImageBitmap(BitmapFactory.decodeStream(input));
				closeStream(input);
			}
			// Only reached when a photo was decoded; the border then takes the bright colour of
			// the same index.
			imagen.setBorderColor(contactColors[index]);
		} catch (FileNotFoundException e) {
			//Foto no encontrada
			logManager.error("Foto no encontrada: " + e.getMessage());
			// A missing photo file falls back to the same letter placeholder as the no-photo case.
			imagen.setBorderColor(contactBorderColors[index]);
			imagen.setImageBitmap(Edge6Utils.generateCircleBitmap(contactColors[index], 60,
					String.valueOf(contacto.getNombre().charAt(0))));
		}
	}

	private void closeStream(InputStream input) {
		// Accepts null, and a failed close is only logged, so callers never see an IOException.
		if (input != null) {
			try {
				input.close();
			} catch (IOException e) {
				logManager.error("Error cerrando la foto: " + e.getMessage());
			}
		}
	}

	private void setTituloArticulo() {

	}

	/**
	 * Anima la aparicion de las vistas
	 */
	private void startAnimations() {
		// One animation instance runs on all three views so they fade together; fillAfter keeps
		// them visible when it ends.
		Animation anim = new AlphaAnimation(0f, 1f);
		anim.setDuration(400);
		anim.setFillAfter(true);
		blurredImage.startAnimation(anim);
		llTitulo.startAnimation(anim);
		ivCompartir.startAnimation(anim);
	}

	/**
	 * Settea los listeners para los gestos
	 */
	private void setListeners() {
		// The detector is given this fragment and the shared velocity tracker.
		final GestureDetector gestureDetector = new GestureDetector(getActivity(),
				new Edge6Utils.MyGestureDetector(this, velocity));

		OnTouchListener gestureListener = new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A gesture the detector consumes stops here; otherwise a finger lift that ends a
				// scroll resets the flag and computes the final velocity, and false is returned.
				if (gestureDetector.onTouchEvent(event))
					return true;
				else if (event.getAction() == MotionEvent.ACTION_UP && isScrolling) {
					isScrolling = false;
					handleScrollFinished();
				}
				return false;
			}
		};
		rlCompartir.setOnTouchListener(gestureListener);
	}

	/**
	 * Metodo que remueve el fragment del backstack y realiza la animacion de
	 * cada objeto
	 */
	public void removeFragment() {
		// Set before the animations start so swipes during the exit are ignored.
		isRemoving = true;
		// Creamos la animación
		TranslateAnimation anim = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 200,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
		anim.setDuration(400);
		anim.setFillAfter(true);
		// Aplicamos la animación al objeto

		llContactos.startAnimation(anim);
		Animation anim2 = new AlphaAnimation(1f, 0f);
		anim2.setDuration(400);
		anim2.setFillAfter(true);
		// listener para poder obtener el fin de la animacion directamente desde
		// esta clase.
		anim2.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The back stack is popped only after the fade, so the exit is visible; then
				// isRemoving is reset.
				getFragmentManager().popBackStack();
				isRemoving = false;
			}
		});

		blurredImage.startAnimation(anim2);
		llTitulo.startAnimation(anim2);
		ivCompartir.startAnimation(anim2);
		// The empty view is faded only while it is showing; otherwise the contact list is the one
		// on screen.
		if (emptyView.getVisibility() == View.VISIBLE) {
			emptyView.startAnimation(anim2);
		}
	}

	public boolean isBeingRemoved() {
		return isRemoving;
	}
}
