/*
 * Settings screen for choosing the characters that play white and black and for switching three
 * game options on or off. Defaults come from static fields in MainActivity and SurfaceScreen.
 * Read_Config_File then replaces them with any values stored in the "Reversi_Config" preferences.
 * InitScreen builds the two spinners and the radio-group listeners, and setScreenValue shows the
 * loaded values. Listeners update the fields, onPause saves them, and the back key reopens
 * MainActivity.
 */
package jp.renvilia.Reversi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

public class DetailedSettings extends Activity {
	/**
	 * Static, so once set it holds for all instances of this screen; it decides whether the
	 * spinners list the final character.
	 */
	static boolean bQueen		= false;
	
	/**
	 * These initial values serve only as fallbacks in Read_Config_File when a key has not been
	 * stored yet.
	 */
	private int iConfig_White		= MainActivity.iChar0;
	private int iConfig_Black		= MainActivity.iChar1;
	private int iConfig_Legal		= SurfaceScreen.iLegal;
	private int iConfig_Vib			= SurfaceScreen.iVib;
	private int iConfig_LastMove	= SurfaceScreen.iLastMove;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail);
        
        InitScreen();
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Context context = getBaseContext();
		// On back, MainActivity is started as a new task, and the event still goes to the default
		// handling below.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intentMe = new Intent(context,
								jp.renvilia.Reversi.MainActivity.class);
			intentMe.setAction(Intent.ACTION_VIEW);
			intentMe.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(intentMe);
		}
		return super.onKeyDown(keyCode, event);
	}
    
    public void InitScreen() {
    	int iMaxLoop = MainActivity.iCharCnt;
    	
    	// Must run before the adapters are built, because bQueen decides how many entries they
    	// get.
    	Read_Config_File();
    	
    	// The final character is only selectable once unlocked
    	if (bQueen) {
    		iMaxLoop = MainActivity.iCharCnt + 1;
    	}
    	
    	String strName;
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        int i;
        // Index -1 fills spinner position 0, so position p holds character p-1; for example, with
        // iCharCnt 5 and bQueen set, positions 0 to 6 exist and position 6 is the final entry.
        for (i = -1; i < iMaxLoop; i++) {
        	if (i != -1 ) {
        		if (i == MainActivity.iCharCnt) {
	        		strName = AI.GetCharName(999);
	        		strName = String.format("[ FINAL ] - %s", strName);
	        	} else {
	        		strName = AI.GetCharName(i);
	        		strName = String.format("[ LEVEL %d ] - %s", i+1, strName);
	        	}
        	} else {
        		// The -1 entry has no level label.
        		strName = AI.GetCharName(i);
        	}
        	adapter1.add(strName);
        }
        Spinner spinner1 = findViewById(R.id.spinner1);
        spinner1.setAdapter(adapter1);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Reverses the list layout: position iCharCnt+1 stores the final character's code
				// 999, and any other position p stores p-1 (position 3 gives 2, shown as LEVEL 3).
				if (position == MainActivity.iCharCnt + 1) {
					iConfig_White = 999;
				} else {
					iConfig_White = position - 1;
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {}
        });
        
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Same list as the white spinner, built for a separate adapter.
        for (i = -1; i < iMaxLoop; i++) {
        	if (i != -1 ) {
        		if (i == MainActivity.iCharCnt) {
	        		strName = AI.GetCharName(999);
	        		strName = String.format("[ FINAL ] - %s", strName);
	        	} else {
	        		strName = AI.GetCharName(i);
	        		strName = String.format("[ LEVEL %d ] - %s", i+1, strName);
	        	}
        	} else {
        		strName = AI.GetCharName(i);
        	}
        	adapter2.add(strName);
        }
        Spinner spinner2 = findViewById(R.id.spinner2);
        spinner2.setAdapter(adapter2);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Same position-to-character mapping as the white spinner.
				if (position == MainActivity.iCharCnt + 1) {
					iConfig_Black = 999;
				} else {
					iConfig_Black = position - 1;
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {}
        });
        
        RadioGroup rd2 = findViewById(R.id.radiogroup2);
        rd2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton rBtn0 = findViewById(R.id.radioButton5);
				RadioButton rBtn1 = findViewById(R.id.radioButton6);
				
				// Reads both buttons instead of checkedId; if neither is checked, the stored value
				// stays as it was.
				if (rBtn0.isChecked()) {
					iConfig_Legal = 0;
				}
				if (rBtn1.isChecked()) {
					iConfig_Legal = 1;
				}
			}
        });
        
        RadioGroup rd3 = findViewById(R.id.radiogroup3);
        rd3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton rBtn0 = findViewById(R.id.radioButton7);
				RadioButton rBtn1 = findViewById(R.id.radioButton8);
				
				if (rBtn0.isChecked()) {
					iConfig_Vib = 0;
				}
				if (rBtn1.isChecked()) {
					iConfig_Vib = 1;
				}
			}
        });
        
        RadioGroup rd4 = findViewById(R.id.radiogroup4);
        rd4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton rBtn0 = findViewById(R.id.radioButton9);
				RadioButton rBtn1 = findViewById(R.id.radioButton10);
				
				if (rBtn0.isChecked()) {
					iConfig_LastMove = 0;
				}
				if (rBtn1.isChecked()) {
					iConfig_LastMove = 1;
				}
			}
        });
        
        // Runs after the listeners are attached, so the check() calls pass the loaded values
        // through the listeners, which write back the same values.
        setScreenValue();
    }
    
    public void setScreenValue() {
    	Spinner spinner1 = findViewById(R.id.spinner1);
    	// Inverse of the listener mapping: character c shows at position c+1, and 999 shows at the
    	// final position iCharCnt+1.
    	if (iConfig_White != 999) {
    		spinner1.setSelection(iConfig_White + 1);
    	} else {
    		spinner1.setSelection(MainActivity.iCharCnt + 1);
    	}
    	
    	Spinner spinner2 = findViewById(R.id.spinner2);
    	if (iConfig_Black != 999) {
    		spinner2.setSelection(iConfig_Black + 1);
    	} else {
    		spinner2.setSelection(MainActivity.iCharCnt + 1);
    	}
    	
    	RadioGroup rd2 = findViewById(R.id.radiogroup2);
    	// Only 0 and 1 select a button; any other stored value leaves the group unchecked.
    	if (iConfig_Legal == 0) {
    		rd2.check(R.id.radioButton5);
    	}
    	if (iConfig_Legal == 1) {
    		rd2.check(R.id.radioButton6);
    	}
    	
    	RadioGroup rd3 = findViewById(R.id.radiogroup3);
    	if (iConfig_Vib == 0) {
    		rd3.check(R.id.radioButton7);
    	}
    	if (iConfig_Vib == 1) {
    		rd3.check(R.id.radioButton8);
    	}
    	
    	RadioGroup rd4 = findViewById(R.id.radiogroup4);
    	if (iConfig_LastMove == 0) {
    		rd4.check(R.id.radioButton9);
    	}
    	if (iConfig_LastMove == 1) {
    		rd4.check(R.id.radioButton10);
    	}
    }
    
    public void Read_Config_File() {
    	// getInt falls back to the current field value, so a missing key keeps the static default.
    	SharedPreferences pref = getApplicationContext().getSharedPreferences("Reversi_Config", MODE_PRIVATE);
    	iConfig_White		= pref.getInt("iConfig_White", iConfig_White);
    	iConfig_Black		= pref.getInt("iConfig_Black", iConfig_Black);
    	iConfig_Legal		= pref.getInt("iConfig_Legal", iConfig_Legal);
    	iConfig_Vib			= pref.getInt("iConfig_Vib",	iConfig_Vib);
    	iConfig_LastMove	= pref.getInt("iConfig_LastMove", iConfig_LastMove);
    	bQueen				= pref.getBoolean("bQueen", bQueen);
    	
    	// If MainActivity.bQueenComp is set, bQueen becomes true even when the stored flag is
    	// false.
    	if (MainActivity.bQueenComp) {
    		bQueen = true;
    	}
    }
    
    public void Write_Config_File() {
    	// Saves the five config values under the same keys Read_Config_File reads; commit writes
    	// them synchronously before returning.
    	SharedPreferences pref = getApplicationContext().getSharedPreferences("Reversi_Config", MODE_PRIVATE);
    	SharedPreferences.Editor editor = pref.edit();
    	editor.putInt("iConfig_White", iConfig_White);
    	editor.putInt("iConfig_Black", iConfig_Black);
    	editor.putInt("iConfig_Legal", iConfig_Legal);
    	editor.putInt("iConfig_Vib", iConfig_Vib);
    	editor.putInt("iConfig_LastMove", iConfig_LastMove);
    	editor.commit();
    }
    
    protected void onDestroy() {
		super.onDestroy();
	}
	
	protected void onStop() {
		super.onStop();
	}
	
	/**
	 * onPause runs whenever this screen leaves the foreground, including after the back key, so
	 * choices are saved before MainActivity reads them.
	 */
	protected void onPause() {
		super.onPause();
		Write_Config_File();
	}
}
