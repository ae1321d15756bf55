package pz.ajneb97.juego;

import java.util.ArrayList;
import java.util.Random;

public class Baraja {

	private ArrayList<String> cartas = new ArrayList<String>();
	
	/**
	 * The side deck: four cards, each "+N" or "-N" with N from 1 to 6 at random.
	 */
	public Baraja(){
		Random r = new Random();
		for(int i=0;i<4;i++){
			if(r.nextBoolean()){
				// Kept as text with its sign, so Integer.valueOf reads "+4" as 4 and "-4" as -4.
				cartas.add("+"+(r.nextInt(6)+1));
			}else{
				cartas.add("-"+(r.nextInt(6)+1));
			}
		}
	}
	
	public ArrayList<String> getCartas(){
		return cartas;
	}
}
