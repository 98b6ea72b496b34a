/*
 * Shows the publications of one group, read from the fragment arguments, as a grid, and sends a
 * tapped tile to the right destination. onCreateView reads the group, loads its publication list
 * from local storage and registers login and logout receivers that rebuild the grid adapter.
 * onResume attaches the adapter and the click listener. A tap goes through
 * elementoPublicacionOnClick, which opens a URL, opens the viewer for an XML-described book, or
 * resolves a kiosk and then replaces the content frame with a newspaper or magazine fragment in
 * goToFragment, using stored data or downloaded data. The host activity must implement
 * IAccionesMenuSmartphone and IMostrarProgress and must be an SHomeActivity, because those
 * references are used without checks.
 */
package air.epaper.protec.Orbyt.smartphone.fragment;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorContratos;
import air.epaper.protec.Orbyt.database.GestorGrupos;
import air.epaper.protec.Orbyt.database.GestorKioskos;
import air.epaper.protec.Orbyt.database.GestorNumerosTelva;
import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.database.GestorPublicaciones;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.dialog.DialogMensaje2Button;
import air.epaper.protec.Orbyt.interfaz.IMostrarProgress;
import air.epaper.protec.Orbyt.metricas.TrackingHelper;
import air.epaper.protec.Orbyt.modelo.ValidacionLogin;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.ResultadoLogin;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.Planillo;
import air.epaper.protec.Orbyt.modelo.publicacion.NumeroTelva;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionPeriodico;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionRevista;
import air.epaper.protec.Orbyt.parser.LeerXMLNumerosTelva;
import air.epaper.protec.Orbyt.parser.LeerXMLPeriodicos;
import air.epaper.protec.Orbyt.parser.LeerXMLPlanillo;
import air.epaper.protec.Orbyt.parser.LeerXMLRevistas;
import air.epaper.protec.Orbyt.services.DescargaPDFIntentService;
import air.epaper.protec.Orbyt.smartphone.SHomeActivity;
import air.epaper.protec.Orbyt.smartphone.api.VisorAPI;
import air.epaper.protec.Orbyt.smartphone.fragment.dialog.SIniciarSesionDialogFragment;
import air.epaper.protec.Orbyt.smartphone.interfaz.IAccionesMenuSmartphone;
import air.epaper.protec.Orbyt.stats.AnalyticInterface;
import air.epaper.protec.Orbyt.stats.OrbytAnalitica;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.utils.ClientProvider;
import air.epaper.protec.Orbyt.utils.DateUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;
import air.epaper.protec.Orbyt.utils.ResourcesUtils;
import air.epaper.protec.Orbyt.visor.Visor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanrelor.utils.logmanager.LogManager;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;

public class SPublicacionesGHFragment extends Fragment {

	/**
	 * Upper bound on the one-day-back retries for a failed newspaper download. Each retry moves
	 * one day earlier, so 365 retries reach back about a year before the error dialog appears.
	 */
	private static final int MAX_REINTENTOS = 365;
	/**
	 * A kiosk with this name is routed like a newspaper ("P") whatever its type. It also triggers
	 * the download of the issue calendar before navigation.
	 */
	private static final String TELVA = "Telva";

	/**
	 * Built in init() as MATCH_PARENT by WRAP_CONTENT, with 10dp side margins and 5dp top and
	 * bottom margins, converted to pixels for the current display.
	 */
	private LinearLayout.LayoutParams layoutParams;

	private GridView gridView;

	/**
	 * Loaded once in onCreateView. Both PublicacionesAdapter and the item click listener index it
	 * by grid position, so tile positions and list indices must stay the same.
	 */
	private ArrayList<PublicacionGrupoHome> publicacionesSmartphone;

	/**
	 * Read from the arguments under the Grupo class name. It supplies the action bar title and the
	 * base URL for tile images, and goToFragment forwards it to the next fragment.
	 */
	private Grupo grupo;

	private LogManager logManager = new LogManager(SPublicacionesGHFragment.class.getName());

	/**
	 * Assigned in onAttach only when the activity implements the interface. It is dereferenced
	 * later without a null check.
	 */
	private IAccionesMenuSmartphone iAccionesMenuSmartphone;

	private IMostrarProgress iMostrarProgress;

	/**
	 * Count of day-back retries for the current newspaper lookup in downloadInfoAndGoToFragment,
	 * compared against MAX_REINTENTOS.
	 */
	private int numReintentos = 0;

	private DialogMensaje1Button dialogError;
	private DialogMensaje2Button dialogMensaje2Button;

	/**
	 * Set only through the one-argument constructor. When the framework recreates the fragment
	 * with the empty constructor it stays null, so analytics are skipped and SDiariosFragment
	 * receives null.
	 */
	private AnalyticInterface mAnalyticListener;

	/**
	 * Required so the framework can recreate the fragment; mAnalyticListener is then null.
	 */
	public SPublicacionesGHFragment() {}

	public SPublicacionesGHFragment(AnalyticInterface mAnalyticListener) {
		this.mAnalyticListener = mAnalyticListener;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		if(activity instanceof IAccionesMenuSmartphone) {
			iAccionesMenuSmartphone = (IAccionesMenuSmartphone) activity;
		}

		if(activity instanceof IMostrarProgress) {
			iMostrarProgress = (IMostrarProgress) activity;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		logManager.onFragmentCreated();

		super.onCreate(savedInstanceState);

		// Inflamos la vista
		final View view = inflater.inflate(R.layout.smartphone_publicaciones, container, false);

		// Both receivers are tied to the view lifecycle: they are registered here and unregistered
		// in onDestroyView.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateAfterLogin, new IntentFilter("com.lanrelor.orbyt.LOGIN"));
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshAfterLogout, new IntentFilter("com.lanrelor.orbyt.LOGOUT"));

		// Capturamos el grupo por parámetro
		grupo = getArguments().getParcelable(Grupo.class.getName());

		// Must run after grupo is read, because inicializarActionBarYMenu uses the group's title.
		init();

		LinearLayout layout = new LinearLayout(getActivity());
		layout.setLayoutParams(layoutParams);
		layout.setWeightSum(2);

		// Array de publicaciones del grupo
		publicacionesSmartphone = GestorGrupos.getInstance(getActivity()).getPublicacionesSmartphoneByGrupo(grupo);

		gridView = (GridView) view.findViewById(R.id.gridView1);

		return view;
	}

	/**
	 * Two separate checks on the login result. If validation reports usuarioValidado == 0,
	 * ValidacionLogin decides what happens next. A valid login rebuilds the adapter so each tile
	 * re-evaluates whether its publication is purchased.
	 */
	private BroadcastReceiver updateAfterLogin = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			ResultadoLogin resultadoLogin = intent.getParcelableExtra(ResultadoLogin.class.getName());

			if(resultadoLogin != null && resultadoLogin.getValidacionLogin() != null) {
				if(resultadoLogin.getValidacionLogin().getUsuarioValidado() == 0) {
					ValidacionLogin.lanzaComportamiento(resultadoLogin.getValidacionLogin(), getActivity());
				}
			}

			if(resultadoLogin != null && resultadoLogin.isLoginValid()) {
				gridView.setAdapter(new PublicacionesAdapter());
			}
		}
	};

	/**
	 * After logout a fresh adapter redraws every tile, so the price rows come back for
	 * publications that showed as purchased.
	 */
	private BroadcastReceiver refreshAfterLogout = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			gridView.setAdapter(new PublicacionesAdapter());
		}
	};

	private void init() {
		inicializarActionBarYMenu();

		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int sides = (int) AppUtils.convertDpToPixel(10, getActivity());
		int topAndBott = (int) AppUtils.convertDpToPixel(5, getActivity());
		layoutParams.setMargins(sides, topAndBott, sides, topAndBott);
	}

	/**
	 * Also called from onResume, so a login state that changed while another screen was shown is
	 * reflected in the user name and the downloads option.
	 */
	private void inicializarActionBarYMenu() {
		iAccionesMenuSmartphone.cambiarTituloActionBar(grupo.getTitulo());
		iAccionesMenuSmartphone.mostrarOpcionesDiarios(false);
		iAccionesMenuSmartphone.showMenuIndicator(true);

		if(GeneralAPI.isUserLogged(getActivity())) {
			iAccionesMenuSmartphone.ponerUsuario(GeneralAPI.getUserName(getActivity()));
			iAccionesMenuSmartphone.mostrarDescargas(true);
		} else {
			iAccionesMenuSmartphone.ponerUsuario("");
			iAccionesMenuSmartphone.mostrarDescargas(false);
		}
	}

	@Override
	public void onResume() {
		// Clears any progress left by a navigation started from this screen before it is shown
		// again.
		iMostrarProgress.mostrarProgress(false);
		inicializarActionBarYMenu();

		// A new adapter on each resume makes the tiles reread login and purchase state.
		gridView.setAdapter(new PublicacionesAdapter());
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				final PublicacionGrupoHome pgh = publicacionesSmartphone.get(position);

				// fecha actual más una hora
				final Date date = new Date(new Date().getTime() + 3600 * 1000);
				elementoPublicacionOnClick(pgh, date);
			}
		});

		track();

		// The superclass callback runs only after the grid, the listener and tracking are set up.
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();

		// falloDescargaReceiver is registered only in registerReceiver, on a book open, and is
		// removed here when the screen stops.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(falloDescargaReceiver);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateAfterLogin);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshAfterLogout);
	}

	/**
	 * Routing depends on the smartphone URL. The "WEB_TAG_NO" marker is checked first, then
	 * "WEB_TAG_SI", then a ".xml" suffix; anything else goes to the kiosk path. A URL containing
	 * "WEB_TAG_SI" has the marker removed and opens through AppUtils.lanzarWeb. A URL containing
	 * both markers takes the first branch.
	 */
	public void elementoPublicacionOnClick(PublicacionGrupoHome publicacionGrupoHome, Date date) {
		if(mAnalyticListener != null) {
			mAnalyticListener.sendAnalytic(publicacionGrupoHome.getNombre());
		}

		if(publicacionGrupoHome.getUrlSmartphone().contains("WEB_TAG_NO")) {
			logManager.debug("LANZAMOS NAVEGADOR NATIVO : " + publicacionGrupoHome.getUrlSmartphone());

			String url = publicacionGrupoHome.getUrlSmartphone().replace("WEB_TAG_NO", "");
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
		} else if(publicacionGrupoHome.getUrlSmartphone().contains("WEB_TAG_SI")) {
			logManager.debug("LANZAMOS WEBVIEW: " + publicacionGrupoHome.getUrlSmartphone());

			String url = publicacionGrupoHome.getUrlSmartphone().replace("WEB_TAG_SI", "");
			AppUtils.lanzarWeb(getActivity(), url, null, 0);
		} else if(publicacionGrupoHome.getUrlSmartphone().endsWith(".xml")){
			logManager.debug("CASO ESPECIAL ACCESO DIRECTO SIN QUIOSCO");

			elementoEspeciales(publicacionGrupoHome);
		} else {
			elementoQuiosco(publicacionGrupoHome, date);
		}
	}

	/**
	 * Two-button prompt. The first button only dismisses it. The second opens the login dialog
	 * fragment through the activity's fragment manager and then dismisses it. Progress is hidden
	 * first because the flow stops here.
	 */
	private void mostrarInvitarLogin() {
		iMostrarProgress.mostrarProgress(false);
		dialogMensaje2Button = new DialogMensaje2Button(getActivity(), getString(R.string.iniciar_sesion),
				new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogMensaje2Button.dismiss();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SIniciarSesionDialogFragment dialogFragment = new SIniciarSesionDialogFragment();
				dialogFragment.show(getActivity().getSupportFragmentManager(),
						SIniciarSesionDialogFragment.class.getName());
				dialogMensaje2Button.dismiss();
			}
		});
		dialogMensaje2Button.show();
	}

	/**
	 * Handles an XML-described book. It needs connectivity and a logged-in user. A stored planillo
	 * is looked up by a DatosPDF made from the publication name, an empty issue, the current date
	 * and the user name. If none is stored, the XML is downloaded, parsed, stored and opened.
	 * Otherwise the stored copy is opened with its current download state.
	 */
	private void elementoEspeciales(PublicacionGrupoHome grupoHome) {
		logManager.info("CASO ESPECIAL ACCESO DIRECTO XML: " + grupoHome.getUrlSmartphone());

		// Comprobar si el Telefono tiene internet
		if(AppUtils.isConnected(getActivity())) {
			if(GeneralAPI.isUserLogged(getActivity())) {
				final String userName = GeneralAPI.getUserName(getActivity());
				final String tipo = "Libro";
				final String issue = "";
				final Date date = new Date();
				final int estadoInicial = Visor.EstadoPublicacion.NO_DESCARGADA;
				final DatosPDF datosPDF = new DatosPDF(grupoHome.getNombre(), issue, date, userName);
				// Cuts the Android URL just before the first occurrence of that domain text and
				// appends the text again. If the text is missing, indexOf returns -1 and substring
				// throws StringIndexOutOfBoundsException.
				final String baseUrl = grupoHome.getUrlAndroid().substring(0, grupoHome.getUrlAndroid().indexOf("orbyt.es")) + "orbyt.es";
				final String[] spl = grupoHome.getUrlAndroid().split("/");
				// The third-to-last path segment. For "a/b/P/x/y", split gives [a, b, P, x, y] and
				// spl[5 - 3] is "P". At least three segments are needed.
				final String product = spl[spl.length - 3];
				// An in-memory kiosk with "Libros" labels and baseUrl. It is not stored and is
				// used only for parsing the planillo and for calling the viewer.
				final Kiosko fakeKiosko = new Kiosko("Libros", "Libros", new ArrayList<>(), baseUrl, "", "", "", "", false, "", false, "", "", "", "", "Libros", false);

				final Planillo planillo = GestorPDF.getInstance(getActivity()).getPlanillo(datosPDF);

				if(planillo == null) {
					try {
						// Only spaces are percent-encoded before the request; other characters are
						// sent as given.
						ClientProvider.getInstance(getActivity()).get(grupoHome.getUrlSmartphone().replace(" ", "%20"), new AsyncHttpResponseHandler() {
							@Override
							public void onStart() {
								iMostrarProgress.mostrarProgress(true);
							}

							@Override
							public void onSuccess(int statusCode, Header[] headers, byte[] response) {
								// Only a 200 response with a body is parsed. Any other status in
								// the success callback shows the download error.
								if(statusCode == 200 && response != null) {
									final String xml = new String(response);

									Planillo planillo = null;
									try {
										// A null result is shown as a product that was not
										// purchased. A parse exception shows the contract dialog,
										// whose button opens a web page through AppUtils.lanzarWeb
										// with the value 501.
										planillo = LeerXMLPlanillo.parsearPlanillo(xml, fakeKiosko, product);

										if(planillo != null) {
											GestorPDF.getInstance(getActivity()).insertarPlanillo(planillo, datosPDF, System.currentTimeMillis());

											// Registered before the viewer opens, so failure
											// broadcasts for this DatosPDF reach
											// falloDescargaReceiver.
											registerReceiver(datosPDF);

											VisorAPI.llamarVisor(getActivity(), planillo, datosPDF, fakeKiosko, tipo, "type3", estadoInicial, fakeKiosko.getTpu());
										} else {
											iMostrarProgress.mostrarProgress(false);
											DialogMensaje1Button dialog = new DialogMensaje1Button(getContext(),
													getString(R.string.producto_no_comprado), null);
											dialog.show();
										}
									} catch (Exception e) {
										dialogError = new DialogMensaje1Button(getActivity(),
												getString(R.string.no_contrato),
												new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														AppUtils.lanzarWeb(getActivity(), "http://quiosco.kiosk.example/redireccionseguro.aspx", "", 501);
														dialogError.dismiss();
													}
												});
										dialogError.show();
									}
								} else {
									dialogError = new DialogMensaje1Button(getActivity(),
											getString(R.string.ocurrio_error_descarga_publicacion), null);
									dialogError.show();
								}

								iMostrarProgress.mostrarProgress(false);
							}

							@Override
							public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable arg3) {
								dialogError = new DialogMensaje1Button(getActivity(),
										getString(R.string.ocurrio_error_descarga_publicacion), null);
								dialogError.show();

								iMostrarProgress.mostrarProgress(false);
							}
						});
					} catch (Exception e) {
						dialogError = new DialogMensaje1Button(getActivity(),
								getString(R.string.no_contrato),
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										AppUtils.lanzarWeb(getActivity(), "http://quiosco.kiosk.example/redireccionseguro.aspx", "", 501);
										dialogError.dismiss();
									}
								});
						dialogError.show();

						iMostrarProgress.mostrarProgress(false);
					}

				} else {
					// State for the viewer. A fully downloaded planillo gives DESCARGADA.
					// Otherwise a running DescargaPDFIntentService gives DESCARGANDO, whichever
					// publication it is downloading. Otherwise the state is NO_DESCARGADA.
					boolean downloadCompleted = GestorPDF.getInstance(getActivity()).isPublicationFullyDownloaded(planillo);
					boolean downloadLaunched = OrbytUtils.isServiceRunning(getActivity(), DescargaPDFIntentService.class.getName());
					final int estadoDescarga;
					if(downloadCompleted) {
						estadoDescarga = Visor.EstadoPublicacion.DESCARGADA;
					} else if(downloadLaunched) {
						estadoDescarga = Visor.EstadoPublicacion.DESCARGANDO;
					} else {
						estadoDescarga = Visor.EstadoPublicacion.NO_DESCARGADA;
					}

					registerReceiver(datosPDF);

					VisorAPI.llamarVisor(getActivity(), planillo, datosPDF, fakeKiosko, tipo, "type3", estadoDescarga, fakeKiosko.getTpu());
				}
			} else {
				mostrarInvitarLogin();
			}
		} else {
			dialogError = new DialogMensaje1Button(getActivity(), getString(R.string.no_internet), null);
			dialogError.show();
		}
	}

	/**
	 * The action name ends with OrbytUtils.getDatosBroadcast(datosPDF), so only failure broadcasts
	 * built for this publication data are delivered.
	 */
	private void registerReceiver(DatosPDF datosPDF) {
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(falloDescargaReceiver,
				new IntentFilter("com.lanrelor.orbyt.FALLO_DESCARGA" + OrbytUtils.getDatosBroadcast(datosPDF)));
	}

	/**
	 * On a download failure it shows an error dialog. Its button hides the viewer's download
	 * dialog through VisorAPI and unregisters this receiver.
	 */
	private BroadcastReceiver falloDescargaReceiver = new BroadcastReceiver() {
		public DialogMensaje1Button dialogError;
		@Override
		public void onReceive(Context context, Intent intent) {
			dialogError = new DialogMensaje1Button(getActivity(), getString(R.string.error_descarga), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogError.dismiss();
					VisorAPI.hideDialogDescarga();
					LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(falloDescargaReceiver);
				}
			});
			dialogError.show();
		}
	};

	/**
	 * Resolves the kiosk for the publication. A missing kiosk shows a not-available dialog. Type
	 * "P" or the TELVA name follows the newspaper path, type "R" the magazine path, and any other
	 * type only shows a toast. Stored data is used when present; otherwise it is downloaded.
	 */
	private void elementoQuiosco(PublicacionGrupoHome publicacionGrupoHome, Date date) {
		// obtenemos el kiosco de la base de datos
		Kiosko kiosko = GestorKioskos.getInstance(getActivity()).getKioskoByPublicacionGrupoHome(publicacionGrupoHome);

		if(kiosko == null) {
			dialogError = new DialogMensaje1Button(getActivity(), getString(R.string.no_disponible_publicacion, publicacionGrupoHome.getNombre()), null);
			dialogError.show();
		} else {
			if(kiosko.getTipo().equals("P") || kiosko.getNombre().equals(TELVA)) {
				// peridico
				PublicacionPeriodico periodico = GestorPublicaciones.getInstance(getActivity()).getPeriodicoByKioskoYFecha(kiosko, date);

				if(periodico != null) {
					// For TELVA with no stored calendar years, the calendar is fetched first.
					// Navigation happens on success and on failure alike; only a 200 response with
					// a body is parsed and inserted.
					if(kiosko.getNombre().equals(TELVA) && GestorNumerosTelva.getInstance(getActivity()).getYears().size() == 0) {
						String url = "http://calendario.kiosk.example/epaper/xml_epaper/revista/calendario.xml";

						ClientProvider.getInstance(getActivity()).get(url, new AsyncHttpResponseHandler() {
							@Override
							public void onStart() {
								logManager.onStartDownload(url);
							}

							@Override
							public void onSuccess(int statusCode, Header[] headers, byte[] response) {
								if(statusCode == 200 && response != null) {
									ArrayList<NumeroTelva> numerosTelva = LeerXMLNumerosTelva.parsearNumerosTelva(new String(response));
									GestorNumerosTelva.getInstance(getActivity()).insertNumeros(numerosTelva);
								}

								letsGoToPeriodicoFragment(periodico, date, kiosko, publicacionGrupoHome);
							}

							@Override
							public void onFailure(int statusCode, Header[] headers, byte[] response,
							                      Throwable error) {
								letsGoToPeriodicoFragment(periodico, date, kiosko, publicacionGrupoHome);
							}
						});
					} else {
						letsGoToPeriodicoFragment(periodico, date, kiosko, publicacionGrupoHome);
					}
				} else {
					// Quiosco URL for the tap date formatted by DateUtils.getFecha. If that fails,
					// downloadInfoAndGoToFragment retries with earlier dates.
					String url = publicacionGrupoHome.getUrlSmartphone() + "/includes/quiosco/" + DateUtils.getFecha(date) + "/quiosco.xml";
					logManager.debug("PERIODICO: " + url);

					downloadInfoAndGoToFragment(url, kiosko, date, publicacionGrupoHome);
				}
			} else if(kiosko.getTipo().equals("R")) {
				// revista
				PublicacionRevista revista = GestorPublicaciones.getInstance(getActivity()).getRevistaByKiosko(kiosko);

				if(revista != null) {
					logManager.info("Revista desde base de datos");
					// llamar a SRevistasFragment
					Fragment fragment = SRevistasFragment.newInstance(kiosko);
					String fragTag = SRevistasFragment.class.getName();
					Bundle args = new Bundle();
					args.putParcelable(PublicacionRevista.class.getName(), revista);
					goToFragment(args, date, kiosko, publicacionGrupoHome, fragment, fragTag);
				} else {
					// The magazine XML path has no date, and a failed magazine download is not
					// retried.
					String url = publicacionGrupoHome.getUrlSmartphone() + "/includes/quioscosR_w8.xml";
					logManager.debug("REVISTA: " + url);

					downloadInfoAndGoToFragment(url, kiosko, date, publicacionGrupoHome);
				}
			} else {
				Toast.makeText(getActivity(), getString(R.string.error_lamentable), Toast.LENGTH_LONG).show();
				logManager.wtf("Cmo es posible tener una publicacin que no es ni revista ni peridico?");
			}
		}
	}

	private void letsGoToPeriodicoFragment(PublicacionPeriodico periodico, Date date, Kiosko kiosko,
	                                       PublicacionGrupoHome publicacionGrupoHome) {
		// llamar a SDiariosFragment
		Fragment fragment = SDiariosFragment.newInstance(kiosko, mAnalyticListener);
		String fragTag = SDiariosFragment.class.getName();
		Bundle args = new Bundle();
		args.putParcelable(PublicacionPeriodico.class.getName(), periodico);
		goToFragment(args, date, kiosko, publicacionGrupoHome, fragment, fragTag);
	}

	/**
	 * Downloads the kiosk XML and navigates. For newspapers each failure calls this method again
	 * with the previous day until MAX_REINTENTOS is reached. Progress is shown in onStart and is
	 * hidden on every path that does not navigate.
	 */
	private void downloadInfoAndGoToFragment(final String url, final Kiosko kiosko, final Date date,
	                                         final PublicacionGrupoHome publicacionGrupoHome) {
		// Comprobar si el Telefono tiene internet
		if(AppUtils.isConnected(getActivity())) {
			ClientProvider.getInstance(getActivity()).get(url, new AsyncHttpResponseHandler() {

				@Override
				public void onStart() {
					logManager.onStartDownload(url);
					iMostrarProgress.mostrarProgress(true);
				}

				@Override
				public void onFinish() {
					logManager.onFinishDownload(url);
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] response) {
					if(statusCode == 200 && response != null) {
						final String xml = new String(response);

						logManager.info("Success!!");
						// Resetting on success lets the next tap start with the full retry budget.
						numReintentos = 0;

						Fragment fragment;
						Bundle args = new Bundle();
						String fragTag;

						// The newspaper-or-magazine choice repeats the rule in elementoQuiosco, so
						// the parser matches the URL that was built there.
						if(kiosko.getTipo().equals("P") || kiosko.getNombre().equals(TELVA)) {
							// periodico
							fragment = SDiariosFragment.newInstance(kiosko, mAnalyticListener);
							fragTag = SDiariosFragment.class.getName();
							final PublicacionPeriodico periodico =
									LeerXMLPeriodicos.parsearPeriodico(xml, kiosko, date);

							if (periodico != null) {
								logManager.debug("Periodico not null");
								// The parsed newspaper is stored, so the next tap for this kiosk
								// and date finds it in getPeriodicoByKioskoYFecha without a
								// download.
								GestorPublicaciones.getInstance(getActivity())
										.insertarPeriodico(periodico);

								args.putParcelable(PublicacionPeriodico.class.getName(), periodico);

								if (kiosko.getNombre().equals(TELVA)) {
									// Calendar check here uses areTelvaNumbersDownloaded, while
									// elementoQuiosco checks for an empty year list. In both
									// places navigation follows the calendar request whatever its
									// outcome.
									if (!GestorNumerosTelva.getInstance(getActivity())
											.areTelvaNumbersDownloaded()) {
										String url = "http://calendario.kiosk.example/epaper/xml_epaper/revista/calendario.xml";

										ClientProvider.getInstance(getActivity()).get(url, new AsyncHttpResponseHandler() {
											@Override
											public void onStart() {
												logManager.onStartDownload(url);
											}

											@Override
											public void onSuccess(int statusCode, Header[] headers, byte[] response) {
												if (statusCode == 200 && response != null) {
													ArrayList<NumeroTelva> numerosTelva = LeerXMLNumerosTelva.parsearNumerosTelva(new String(response));
													GestorNumerosTelva.getInstance(getActivity()).insertNumeros(numerosTelva);
												}

												goToFragment(args, date, kiosko, publicacionGrupoHome, fragment, fragTag);
											}

											@Override
											public void onFailure(int statusCode, Header[] headers, byte[] response,
											                      Throwable error) {
												goToFragment(args, date, kiosko, publicacionGrupoHome, fragment, fragTag);
											}
										});
									} else {
										goToFragment(args, date, kiosko, publicacionGrupoHome, fragment, fragTag);
									}
								} else {
									logManager.info("Let's go!");
									goToFragment(args, date, kiosko, publicacionGrupoHome, fragment, fragTag);
								}
							} else {
								dialogError = new DialogMensaje1Button(getActivity(),
										getString(R.string.ocurrio_error_accediendo_publicacion), null);
								dialogError.show();

								iMostrarProgress.mostrarProgress(false);
							}
						} else {
							// revista
							fragment = SRevistasFragment.newInstance(kiosko);
							fragTag = SRevistasFragment.class.getName();
							final PublicacionRevista revista =
									LeerXMLRevistas.parsearRevista(xml, kiosko);

							// The parsed magazine goes straight into the arguments and is not
							// stored in the database here.
							args.putParcelable(PublicacionRevista.class.getName(), revista);

							goToFragment(args, date, kiosko, publicacionGrupoHome, fragment, fragTag);
						}
					} else {
						// A non-200 status, or an empty body, shows the access error without
						// retrying.
						dialogError = new DialogMensaje1Button(getActivity(),
								getString(R.string.ocurrio_error_accediendo_publicacion), null);
						dialogError.show();

						iMostrarProgress.mostrarProgress(false);
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable arg3) {
					//reintento en caso de ser peridico y que no hayan publicado todava el peridico de hoy
					if((kiosko.getTipo().equals("P") || kiosko.getNombre().equals(TELVA)) && numReintentos < MAX_REINTENTOS) {
						// numReintentos is a field shared by every request this fragment starts.
						// The success path, goToFragment and the final failure below reset it to 0,
						// so a tap after a finished request starts with the full budget.
						numReintentos++;

						// dayA is used both in the URL and as the date passed on, so a later
						// success carries the earlier date into goToFragment.
						Date dayA = DateUtils.getDiaAntes(date);

						String url = publicacionGrupoHome.getUrlSmartphone() + "/includes/quiosco/"
								+ DateUtils.getFecha(dayA) + "/quiosco.xml";

						downloadInfoAndGoToFragment(url, kiosko, dayA, publicacionGrupoHome);
					} else {
						numReintentos = 0;
						dialogError = new DialogMensaje1Button(getActivity(),
								getString(R.string.ocurrio_error_accediendo_publicacion), null);
						dialogError.show();

						iMostrarProgress.mostrarProgress(false);
					}
				}
			});
		} else {
			// Without a connection the chain stops and the counter is reset for the next tap.
			numReintentos = 0;
			dialogError = new DialogMensaje1Button(getActivity(), getString(R.string.no_internet), null);
			dialogError.show();

			iMostrarProgress.mostrarProgress(false);
		}
	}

	/**
	 * Resets the retry counter. It puts the date in milliseconds, the group and the publication
	 * into the arguments. It replaces the content frame only when no fragment with the same tag is
	 * present and the activity reports no state loss. The back-stack entry named after this class
	 * lets Back return to the grid.
	 */
	private void goToFragment(Bundle args, Date date, Kiosko kiosko, PublicacionGrupoHome publicacionGrupoHome,
	                          Fragment fragment, String fragTag) {
		numReintentos = 0;

		args.putLong(Date.class.getName(), date.getTime());
		args.putParcelable(Grupo.class.getName(), grupo);
		args.putParcelable(PublicacionGrupoHome.class.getName(), publicacionGrupoHome);

		if(getActivity() != null) {
			if(getActivity().getSupportFragmentManager().findFragmentByTag(fragTag) == null) {
				fragment.setArguments(args);
				// Committing a transaction after the activity's state has been saved throws
				// IllegalStateException, so in that case only the progress is hidden.
				if(!((SHomeActivity) getActivity()).isStateLoss()) {
					getActivity().getSupportFragmentManager().beginTransaction()
							.replace(R.id.frame_content, fragment, fragTag)
							.addToBackStack(SPublicacionesGHFragment.class.getName())
							.commit();
				} else {
					iMostrarProgress.mostrarProgress(false);
				}
			} else {
				// estamos ya en el fragmento
				logManager.wtf("WHAT");
				iMostrarProgress.mostrarProgress(false);
			}
		} else {
			logManager.warn("getActivity() == null");
			iMostrarProgress.mostrarProgress(false);
		}
	}

	/**
	 * The tracking calls are bracketed by startActivity and stopActivity, and clearVars runs
	 * before the stop so variables do not leak into later events. The page view is sent only while
	 * the fragment is attached.
	 */
	private void track() {
		TrackingHelper.startActivity(getActivity());
		TrackingHelper.etiquetaPantallaApp(grupo.getTitulo(), "", "", "", "");
		TrackingHelper.kioskInteractionTrackEvent(System.currentTimeMillis(), grupo.getTitulo(),
				DateUtils.getFechaDescargaPDF(new Date()), "");
		TrackingHelper.clearVars();
		TrackingHelper.stopActivity();

		if(getActivity() != null) {
			OrbytAnalitica.Companion.getInstance().sendPageView(getActivity(), grupo.getTitulo());
		}
	}

	/**
	 * Backed directly by publicacionesSmartphone. getCount and getItem read that list, and the
	 * item id is the position.
	 */
	private class PublicacionesAdapter extends ArrayAdapter<PublicacionGrupoHome> {
		private LayoutInflater inflater = LayoutInflater.from(getActivity());

		public PublicacionesAdapter() {
			super(getActivity(), R.layout.smartphone_elemento_publicacion, publicacionesSmartphone);
		}

		@Override
		public int getCount() {
			return publicacionesSmartphone.size();
		}

		@Override
		public PublicacionGrupoHome getItem(int position) {
			return publicacionesSmartphone.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder viewHolder;

			if(convertView == null) {
				convertView = inflater.inflate(R.layout.smartphone_elemento_publicacion, parent, false);

				viewHolder = new ViewHolder();
				viewHolder.llPrincipal = (LinearLayout) convertView.findViewById(R.id.ll_principal);
				viewHolder.progress = (ProgressBar) convertView.findViewById(R.id.pb_elemento);
				viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_element_publicacion);
				viewHolder.llContenedorTexto = (LinearLayout) convertView.findViewById(R.id.ll_contenedor_texto);
				viewHolder.llCuotaAnual = (LinearLayout) convertView.findViewById(R.id.ll_cuota_anual);
				viewHolder.tvCuotaMensual = (TextView) convertView.findViewById(R.id.tv_cuota_mensual);
				viewHolder.tvCuotaAnual = (TextView) convertView.findViewById(R.id.tv_cuota_anual);
				viewHolder.tvPrecioCuotaMensual = (TextView) convertView.findViewById(R.id.tv_precio_cuota_mensual);
				viewHolder.tvPrecioCuotaAnual = (TextView) convertView.findViewById(R.id.tv_precio_cuota_anual);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			final PublicacionGrupoHome publicacionGrupoHome = publicacionesSmartphone.get(position);

			// background principal
			viewHolder.llPrincipal.setBackgroundColor(ResourcesUtils.getColor(getActivity(), publicacionGrupoHome.getColor()));

			// url completa de la imagen, relativa al grupo
			String urlImagen = grupo.getUrlSmartphone() + "/" + publicacionGrupoHome.getImagen();

			BitmapUtils.loadImagen(getActivity(), viewHolder.imageView, urlImagen, new ImageLoadingListener() {

				@Override
				public void onLoadingStarted(String imageUri, View view) {

				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					viewHolder.progress.setVisibility(View.INVISIBLE);
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					viewHolder.llPrincipal.setVisibility(View.VISIBLE);
					viewHolder.progress.setVisibility(View.INVISIBLE);
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					viewHolder.progress.setVisibility(View.INVISIBLE);
				}
			});

			// background de la parte inferior
			if(GeneralAPI.isUserLogged(getActivity()) && GestorContratos.getInstance(getActivity()).isPublicacionPurchased(publicacionGrupoHome)) {
				viewHolder.llContenedorTexto.setBackgroundDrawable(ResourcesUtils.getVerBackground(getActivity(), publicacionGrupoHome.getColor()));
			} else {
				// The titles and prices must be non-null, since they are upper-cased and measured
				// directly.
				viewHolder.tvCuotaMensual.setText(publicacionGrupoHome.getTituloMensual().toUpperCase());
				viewHolder.tvCuotaAnual.setText(publicacionGrupoHome.getTituloAnual().toUpperCase());
				viewHolder.tvPrecioCuotaMensual.setText(publicacionGrupoHome.getCuotaMensual());
				viewHolder.tvPrecioCuotaAnual.setText(publicacionGrupoHome.getCuotaAnual());

				if(publicacionGrupoHome.getCuotaMensual().length() > 0
						&& publicacionGrupoHome.getCuotaAnual().length() > 0) {
					viewHolder.llContenedorTexto.setBackgroundDrawable(ResourcesUtils.getPublicacionBackground(getActivity(), publicacionGrupoHome.getColor()));
					viewHolder.llCuotaAnual.setVisibility(View.VISIBLE);
				} else {
					viewHolder.llContenedorTexto.setBackgroundDrawable(ResourcesUtils.getPublicacionLineBackground(getActivity(), publicacionGrupoHome.getColor()));
					viewHolder.llCuotaAnual.setVisibility(View.GONE);
				}
			}

			return convertView;
		}

		/**
		 * Holds the row's views, found once per inflated row and reused through the view tag.
		 */
		class ViewHolder {
			ImageView imageView;
			LinearLayout llPrincipal;
			ProgressBar progress;
			LinearLayout llContenedorTexto;
			LinearLayout llCuotaAnual;
			TextView tvCuotaMensual;
			TextView tvCuotaAnual;
			TextView tvPrecioCuotaMensual;
			TextView tvPrecioCuotaAnual;
		}
	}

}
