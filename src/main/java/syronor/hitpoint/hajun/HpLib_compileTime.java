/*
 * Build-wide settings: a build time string, a debug flag and an image flag.
 */
package syronor.hitpoint.hajun;

interface HpLib_compileTime {

	String						compile_time		= "2017/08/21 8:27";
	
	//	デバッグフラグ

	boolean						debug_flg		= false;
	
	//	画像のアンチフラグ

	int							ImageAntiFlag	= 0;


}
