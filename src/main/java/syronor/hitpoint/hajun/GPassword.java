/*
 * Rebuilds one string from four stored pieces through Conversion, a state machine whose path
 * depends on the csae field, the pass_check tables and a number passed per piece. Separately,
 * Encode and Decode apply a repeating-key XOR to byte arrays.
 */
package syronor.hitpoint.hajun;

public class GPassword {
	/**
	 * Current state of Conversion, kept as a field and set afresh at the start of each call.
	 */
	int csae;
	String mPass;
	String mkey_Pass;

	//長過ぎるから四分割し、中身もマングル化したkey
	//こっから
	private String pass_key1="w0BAQEFAAOCAQ8AMIIBCgKCAQEAnGj8n0h4Bfzc2JC7yYCAa0LwzBqvs9CvRMIIBIjANBgkqhkiG9";
	private String pass_key2="PCvcRKNHW43Biho35zVFZIvcCPTTAK99//ThlvCyt2TTOzspZwzZ3x3KFbzksAXPrP0YPjT0YauWIP5feRnoBA095/vLD8iENthBFzQvntcY/hwclJbn15o09f";
	private String pass_key3="wW2wD+aKtljn2cRDSqi5zHePKSfSz5JI13r4kwrbpWSO+NbD8BfWgPLPDV8/lWoAtb3DI7CZd0wocaPJC5M/RwXGogn2gdo5BiNakjjWPuB4n";
	private String pass_key4="Y8hrUqMeMDdX1q4w+F/RVuhdVcfLuVPJNLdJ2NHIV3DlY6PhFRC55O5VRyQwFzdkj1jHQngdHPsLOV7BBTdDMKmQIDAQABA";	
	//ここまで

	private byte[] pass_check={40,26,12,4,0,7,21,8,1,8,23,40,5,34,18,1,4,12,50,18,4,6,11,15,20,14,2,5,9,14,19,24,28,34,13,9,12,17,23,17,2,4,8,12,16,20,47,37,19,47,40};
	private byte[] pass_check2={28,20,12,4,0,7,21,8,1,8,20,12, 99,10,18,4,4,12, 19,18, 4,6,11,60, 7,14,2,12,8,14,19,24,28,21,13, 9,100, 16, 20, 16,2,4,8,12,16,20,47,37,19,27,80};

	/**
	 * XORs each byte of src with the key's bytes repeated to at least src's length. For example, a
	 * 5-byte src with key "ab" grows the key to "ab", "abab", then "ababab" and uses its first
	 * five bytes. The output has src's length.
	 */
	public	byte[]	Encode(byte[] src,String key){
	    	byte[]	byteKeyArray = new byte[0];
	    	byte[]	byteEncArray = new byte[src.length];

	    	while(byteKeyArray.length < src.length)
	        	byteKeyArray = (new	String(byteKeyArray) + key).getBytes();

	    	for(int i=0;i<src.length;++i)
	        	byteEncArray[i] = (byte)((src[i])^(byteKeyArray[i]));

	    	return	byteEncArray;
	}

	public	byte[]	Decode(byte[]	src,String key){
    	return	Encode(src,key);
    	//完全に元データに戻す時にEncodeを用いれる性質を利用
	}

	/**
	 * Replaces each stored piece with its converted form before joining them in order, so a later
	 * call starts from the converted pieces.
	 */
	public String Password_Decode(){
		pass_key1=Conversion(pass_key1,2700);
		pass_key2=Conversion(pass_key2,72);
		pass_key3=Conversion(pass_key3,2130);
		pass_key4=Conversion(pass_key4,2100);
	   	return pass_key1+pass_key2+pass_key3+pass_key4;
	}

		// 状態番号で分岐しながらマングル化した文字列を元に戻す
		private String Conversion(String _str,int _del_num){
			boolean loop_f=true;
			String retun_str=null;
			String error_str=null;
	   		csae= pass_check[10];

			while (loop_f){
				switch(csae){
				case 1:
					break;
				case 3 :
					_del_num=9;
					continue;
				case 7:
					retun_str=error_str+retun_str;
					continue;
				case 8:
				case 23976:
					error_str=retun_str+error_str;
					csae=736;
					continue;
				case 9:
					_str=_str.substring(8,_str.length());
				case 4500:
					_del_num=189;
					continue;
				case 10:
					csae=15;
					continue;
				case 19:
				case 23:
					csae=_del_num;
					continue;
				case 20:
					retun_str="vaetd";
					csae=67319;
					continue;
				case 189:
					csae=50;
				case 26:
					csae=_del_num;
					continue;
				case 30:
					loop_f=false;
				case 66:
					error_str=_str.substring(0,_str.length()-17);
					csae=23976;
					continue;
				case 43:
					csae=34;
					continue;
				case 72:
					retun_str=_str.substring(6,_str.length());
					error_str=retun_str;
					break;
				case 700:
					loop_f=false;
					continue;
				case 736:
					_str=error_str.substring(0,error_str.length()-3);
					csae=3000;
					continue;
				case 2100:
					csae=6700;
					_str=_str.substring(0,_str.length()-1);
					continue;
				case 2130:
					csae=52987;
					_str=_str.substring(3,_str.length());
					continue;
				case 2700:
					csae=66;
					retun_str=_str.substring(_str.length()-17,_str.length());
					continue;
				case 3000:
				case 52987:
					return _str;
				case 6700:
					csae=52888;
					_str="w97ex6"+_str;
					continue;
				case 10274:
				case 48709:
					if(pass_check2[10]==csae){
						_str=retun_str;
						return _str;
					}
					continue;
				case 52888:
					csae=700;
					retun_str=_str.substring(4,_str.length());
					continue;
				case 100001:
					error_str=_str.substring(0,_str.length()-14);
					csae=78;
					continue;
				default:
					continue;
				}
				_str=error_str;
				return _str;
			}
			 _str=retun_str;
			 return _str;
		}
	}
