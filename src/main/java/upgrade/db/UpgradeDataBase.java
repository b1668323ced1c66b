/*
 * Applies incremental schema and data changes to an existing SQLite database, using a text script
 * chosen by app name. upgradeSqlData returns at once unless the database file already exists. It
 * then takes the script lines from getUpdateData and splits each one on "|". The first field
 * decides whether a statement runs: most kinds query sqlite_master or the target table first, so
 * the statement runs only when the table, index, column or row is missing. Each line is handled in
 * its own try, so a failing line is logged and the remaining lines still run.
 */
package upgrade.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import logprint.ActionLog;

import utils.Const;
import utils.Utils;

public class UpgradeDataBase {
	
	/**
	 * 升级数据库
	 * @param context
	 * @param db
	 */
	public static void upgradeSqlData(Context context, SQLiteDatabase db, String appname, String packagename, String dbname){
		
		// The path is built by hand rather than from the context; when the data directory is
		// "/data", this gives "/data/data/<package>/databases/<dbname>".
		String dbpath = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/"+packagename+"/databases/"+dbname;
		File dir = new File(dbpath);
		if (!dir.exists()) {
			return;
		}
		UpgradeDataBase updateDataBase = new UpgradeDataBase();
		
		List<String> sqlTextlist = updateDataBase.getUpdateData(context, appname);
		for (int i = 0; i < sqlTextlist.size(); i++) {
			String sqlText = sqlTextlist.get(i);
			
			try {
				
				if (sqlText.equals("") || sqlText == null) {
					continue;
				}
				
				// split takes a regex, so the pipe is escaped; a bare "|" would split between
				// every character.
				String[] lineStrs = sqlText.split("\\|");
				
				String sql = "";
				String excSql = "";
				
				String sign = lineStrs[0];
				// Three-field lines look up the table or index by name in sqlite_master, with
				// brackets stripped, e.g. "[s_pickLog]" becomes "s_pickLog".
				if(lineStrs.length == 3){ //表结构存在检查 索引结构存在检查
					if(sign.equals("CreateTable")){
						//创建表  CreateTable|[s_pickLog]|sql语句
						sql = " select count(*) as sql from [sqlite_master] where name='"+lineStrs[1].replace("[", "").replace("]", "")+"' and [type]='table'";
					}else if(sign.equals("CreateIndex")){
						//创建索引 CreateIndex|[index_s_inventory_lpn]|sql语句
						sql = " select count(*) as sql from [sqlite_master] where name='"+lineStrs[1].replace("[", "").replace("]", "")+"' and [type]='index'";
					}
				}else if(lineStrs.length == 4){
					// Field reads the table's stored CREATE text so the column name can be
					// searched in it; here the table name is used as written, without stripping
					// brackets.
					if(sign.equals("Field")){
						//增加字段 Field|s_equipment|bedstatus|sql语句
						sql = " select sql from [sqlite_master] where name='"+lineStrs[1]+"' and [type]='table'";
					}else if(sign.equals("Insert")){
						//插入语句数据维护 Insert|[t_receiptlog]|查询条件|后面为插入语句
						sql = " select count(*) as sql from [sqlite_master] where name='"+lineStrs[1].replace("[", "").replace("]", "")+"' and [type]='table'";
					}
				}
				
				// Delete lines run without any check; a line with another field count, or an
				// unknown sign, leaves both strings empty, so nothing executes.
				if(lineStrs.length == 2){
					if(sign.equals("Delete")){
						//删除语句 Delete|删除语句
						excSql = lineStrs[1];
					}
				}else if (!sql.equals("") && sql != null) {

					Cursor cursor = db.rawQuery(sql, null);
					try {
					if (cursor.getCount() > 0 && cursor.moveToNext()) {

						String strResult = cursor.getString(cursor
								.getColumnIndex("sql"));
						if (sign.equals("CreateTable")
								|| sign.equals("CreateIndex")) { // 建表

							// A count of 0 means the object does not exist yet, so the third
							// field, the CREATE statement, is run.
							if (Integer.parseInt(strResult) == 0) { //查询结果
								excSql = lineStrs[2];
							}

						} else if (sign.equals("Insert")) { // 插入数据

							// Only when the table exists are rows matching the condition in field
							// three counted; the insert in field four runs only if none match, so
							// rerunning the script adds no duplicates.
							if (Integer.parseInt(strResult) > 0) {
								sql = "select count(*) as sql from "
										+ lineStrs[1] + " where " + lineStrs[2];
								Cursor cursorExist = db.rawQuery(sql, null);
								try {
								if(cursorExist.getCount() > 0){
									while(cursorExist.moveToNext()){
										if(Integer.parseInt(cursorExist.getString(cursorExist
							                    .getColumnIndex("sql")))==0){
											excSql = lineStrs[3];
										}
									}
								}
								} finally {
									cursorExist.close();
								}
								
							}

						} else if (sign.equals("Field")) { // 字段

							// The column counts as present only if the stored definition contains
							// its name in backticks, e.g. `bedstatus`; otherwise the ALTER in
							// field four runs.
							if (strResult.indexOf("`" + lineStrs[2] + "`") < 0) {
								excSql = lineStrs[3];
							}

						}

					}
					} finally {
					cursor.close();
					}
					
					
				}
				
				if (!excSql.equals("") && excSql != null) {
					db.execSQL(excSql);
				}
				
				
			} catch (Exception e) {
				
				// Each failure is logged with the app name, a timestamp, the full script line and
				// the exception message, separated by tabs.
				ActionLog.recordLog("1",
						Const.ExceptionMessageFileName
								+ Const.Separator
								+ appname
								+ Const.Separator
								+ Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "数据库升级执行异常sql："+ sqlText+"||" + e.getMessage());
				
			}
			
		}

	}

	/**
	 * 读取升级的txt文件内容
	 * 
	 * @param context
	 * @param appname
	 */
	private List<String> getUpdateData(Context context, String appname) {

		List<String> list = new ArrayList<String>();
		
		BufferedReader bufReader = null;
		try {
			// For example, appname "13" reads "sql13.txt" through Utils.getInputStream.
			String fileName = "sql" + appname + ".txt";
			InputStreamReader inputReader = new InputStreamReader(
					Utils.getInputStream(fileName, context));
			bufReader = new BufferedReader(inputReader);
			String line = "";
			while ((line = bufReader.readLine()) != null) {
				
				// Blank lines and version marker lines containing start_v or end_v are dropped, so
				// only statement lines reach the caller.
				if(!Utils.isEmpty(line) && !line.contains("start_v") && !line.contains("end_v")){
					list.add(line);
				}
				
				
			}
			
			

		} catch (Exception e) {

			// A read error is only printed, so the lines gathered so far are still returned,
			// possibly none, and the upgrade then does nothing.
			e.printStackTrace();

		}
		
		finally {
			if (bufReader != null) {
				try {
					bufReader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return list;
	}

}
