/*
 * Builds each turn's list of tower commands by walking fixed columns and rows of the field and
 * putting towers on their plain cells. getCommands reads the current GameInfo and balance, then
 * calls a pair of column builders and a pair of row builders; each one takes cost out of the
 * shared money field as it adds commands and stops when the budget runs short. The weakTowerFlag
 * field chooses between two sets of builders: the weak builders fill empty cells with WEAKTOWER,
 * and the strong builders replace weak towers and fill empty cells with a randomly chosen stronger
 * type. Once a turn ends with more money than a weak tower costs, the flag flips and every later
 * turn uses the strong builders.
 */
package sample;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import system.AbstractPlayer;
import system.Command;
import system.Field;
import system.FieldPoint;
import system.FieldState;
import system.GameInfo;
import system.TowerType;

public class SamplePlayerLv2 extends AbstractPlayer {
	/**
	 * Refreshed at the start of every getCommands call, and the builder methods read tower costs
	 * from it, so they must only run after that refresh.
	 */
	GameInfo myGameInfo;
        
        /**
         * Budget for the current turn: getCommands resets it from the game's balance and each
         * builder lowers it as it queues a placement, so later builders see what earlier ones
         * spent.
         */
        private int money = 0;
        /**
         * Starts true so early turns lay weak towers; getCommands sets it false and nothing sets
         * it back, so from then on only the strong builders run.
         */
        private boolean weakTowerFlag = true;
        
	/**
	 * Passes the name straight to AbstractPlayer; no game state is read here, so getGameInfo is
	 * first used in getCommands.
	 */
	public SamplePlayerLv2(String playerName) {
		super(playerName);
	}

	/**
	 * 設置するタワーのコマンドを返すメソッドです。
	 *
	 */
	public List<Command> getCommands() {
		// myGameInfoにゲームベースクラスからゲーム情報を持ってくる
		myGameInfo = getGameInfo();
		// getField()でフィールドのインスタンスを取得する。フィールドとは二次元のマップ情報になる。
		Field myField = myGameInfo.getField();
                // 残高をmoneyに変数に代入する。
                money = myGameInfo.getMoney();
                
		// Commands from all builders are added in call order: column pairs first, then row pairs.
		List<Command> commands = new ArrayList<Command>();
                
                // 上下左右から侵入する各ラインに弱いタワーを設置して時間を稼ぐ。
                // ライン二本事に終端の２マス分の間隔を空けている。
                
                // 上から侵入するライン用関数
                for( int columNumber = 1; columNumber < myField.getWidth() - 3; ) {                    
                        // Each pass handles two columns two apart, then moves four columns on. The
                        // first column is filled from row 0 to height-2 and the second from row 1
                        // to height-1. For width 10 the pairs are 1,3 and 5,7; the second column
                        // is at most width-2 because the first is below width-3.
                        if( weakTowerFlag ) {
                            commands.addAll( makeWeakLabyrinthTop( myField, columNumber ) );
                            columNumber += 2;

                            // 下から侵入するライン用関数
                            commands.addAll( makeWeakLabyrinthDown( myField, columNumber ) );
                            columNumber += 2;
                        } else {
                            // 強いタワーを配置する
                            commands.addAll( makeStrongLabyrinthTop( myField, columNumber ) );
                            columNumber += 2;

                            // 下から侵入するライン用関数
                            commands.addAll( makeStrongLabyrinthDown( myField, columNumber ) );
                            columNumber += 2;                           
                        }
                }
                
                // Uses rows two apart in the same way as the column loop.
                for( int rowNumber = 1; rowNumber < myField.getHeight() - 3; ) {
                        // Same pairing for rows: the first row of a pair gets cells width-4 to
                        // width-2, the second gets width-3 to width-1, so both sit near the right
                        // edge.
                        if( weakTowerFlag ) {
                            // 右から侵入するライン用関数
                            commands.addAll( makeWeakLabyrinthRight( myField, rowNumber ) );                     
                            rowNumber += 2;
                            
                            // 左から侵入するライン用関数
                            commands.addAll( makeWeakLabyrinthLeft( myField, rowNumber ) );
                            rowNumber += 2;
                        } else {
                            // 強いタワーを配置する
                            // 右から侵入するライン用関数
                            commands.addAll( makeStrongLabyrinthRight( myField, rowNumber) );
                            rowNumber += 2;
                          
                            // 左から侵入するライン用関数
                            commands.addAll( makeStrongLabyrinthLeft( myField, rowNumber) );
                            rowNumber += 2;
                        }
                }
                               
                                              
                
                // Compared against money after this turn's deductions. A weak builder only stops
                // early when money drops below the weak cost, so a balance still above that cost
                // means every weak builder finished its range. Money exactly equal to the cost
                // does not flip the flag.
                if( money > myGameInfo.getCost(TowerType.WEAKTOWER) ) {
                    weakTowerFlag = false;
                }

		return commands;
	}

        // 上から侵入するライン用関数
        private List<Command> makeWeakLabyrinthTop( Field field, int columNumber ) {
            // Scans rows 0 to height-2 of the given column, leaving the last row untouched.
            List<Command> commands = new ArrayList<Command>();
            for( int h = 0; h < field.getHeight() - 1; h++ ) {
                if( field.getFieldStateAt(columNumber, h) == FieldState.PLAIN ) {
                    if ( field.getTowerTypeAt(columNumber, h) == null ){
                        // Running short ends this line at once, so cells further down stay empty
                        // until a later turn. The caller still calls the remaining builders, which
                        // also stop at their first empty cell while money stays below the cost.
                        if ( money - myGameInfo.getCost(TowerType.WEAKTOWER) < 0 ){
                            return commands;
                        }

                        // Deducting here keeps the shared budget accurate for the builders called
                        // after this one in the same turn.
                        money -= myGameInfo.getCost(TowerType.WEAKTOWER);

                        Command command = new Command( new FieldPoint(columNumber, h), TowerType.WEAKTOWER);
                        commands.add( command );
                    }
                }

            }
            return commands;
        }
        

        // 下から侵入するライン用関数
        private List<Command> makeWeakLabyrinthDown( Field field, int columNumber ) {                              
            List<Command> commands = new ArrayList<Command>();
            // Mirror of the top builder: it skips row 0 and reaches the last row.
            for( int h = 1; h < field.getHeight(); h++ ) {
                if( field.getFieldStateAt(columNumber, h) == FieldState.PLAIN ) {
                    if ( field.getTowerTypeAt(columNumber, h) == null ){
                        if ( money - myGameInfo.getCost(TowerType.WEAKTOWER) < 0 ){
                            return commands;
                        }

                        money -= myGameInfo.getCost(TowerType.WEAKTOWER);

                        Command command = new Command( new FieldPoint(columNumber, h), TowerType.WEAKTOWER);
                        commands.add( command );
                    } 
                }
                    
            }
            return commands;    
        }
        
        // 右から侵入するライン用関数
        private List<Command> makeWeakLabyrinthRight( Field field, int rowNumber ) {
            List<Command> commands = new ArrayList<Command>();
            // Covers the three cells width-4, width-3 and width-2 of the row; for example, width
            // 12 gives columns 8, 9 and 10.
            for( int w = field.getWidth() - 4; w < field.getWidth() - 1; w++ ) {
                if( field.getFieldStateAt(w, rowNumber) == FieldState.PLAIN ) {
                    if ( field.getTowerTypeAt(w, rowNumber) == null ){
                        
                        if ( money - myGameInfo.getCost(TowerType.WEAKTOWER) < 0 ){
                            return commands;
                        }

                        money -= myGameInfo.getCost(TowerType.WEAKTOWER);

                        Command command = new Command( new FieldPoint(w, rowNumber), TowerType.WEAKTOWER);
                        commands.add( command );
                    }
                }   
            }
            return commands;   
        }
        
        //　左から侵入するライン用関数
        private List<Command> makeWeakLabyrinthLeft( Field field, int rowNumber ) {             
            List<Command> commands = new ArrayList<Command>();
            // Covers width-3 to width-1, one cell further right than the right-hand builder; for
            // width 12 that is columns 9, 10 and 11.
            for( int w = field.getWidth() - 3; w < field.getWidth(); w++ ) {
                if( field.getFieldStateAt(w, rowNumber) == FieldState.PLAIN ) {
                        if ( field.getTowerTypeAt(w, rowNumber) == null ){

                            if ( money - myGameInfo.getCost(TowerType.WEAKTOWER) < 0 ){
                                return commands;
                            }

                            money -= myGameInfo.getCost(TowerType.WEAKTOWER);

                            Command command = new Command( new FieldPoint(w, rowNumber), TowerType.WEAKTOWER);
                            commands.add( command );
                        }
                }
            }
            return commands;
        }
        
                
        // ここからは関数をコピペし、weakTowerFlagでフラグ処理することで
        // 強いタワーをおく処理に切り替えている
        
        // 上から侵入するライン用関数
        private List<Command> makeStrongLabyrinthTop( Field field, int columNumber ) {
            List<Command> commands = new ArrayList<Command>();
            for( int h = 0; h < field.getHeight() - 1; h++ ) {
            
                // Affordability is checked against STRONGTOWER's cost before each cell, even cells
                // that end up skipped. The deduction below uses the cost of whichever type
                // decideTowerType returns.
                if ( money - myGameInfo.getCost(TowerType.STRONGTOWER) < 0 ){
                    return commands;
                } 
            
                if( field.getFieldStateAt(columNumber, h) == FieldState.PLAIN ){
                    // A weak tower is queued for removal with a null tower type and then falls
                    // through, so the same cell also gets a new tower this turn; the removal
                    // itself does not change money.
                    if ( field.getTowerTypeAt(columNumber, h) == TowerType.WEAKTOWER ){
                        commands.add( new Command( new FieldPoint(columNumber, h) , null) );
                    }else if ( field.getTowerTypeAt(columNumber, h) == TowerType.STRONGTOWER 
                            || field.getTowerTypeAt(columNumber, h) == TowerType.WIDERANGETOWER  
                            || field.getTowerTypeAt(columNumber, h) == TowerType.BOMBTOWER ){
                        
                        // Cells that already hold any of the three stronger types are left as they
                        // are and cost nothing.
                        continue;
                    }
                    

                // Reached for empty plain cells and for cells whose weak tower was just queued for
                // removal.
                TowerType towerType = decideTowerType();

                // Subtracts the chosen type's cost, which can differ from the STRONGTOWER cost
                // checked at the top of the loop.
                money -= myGameInfo.getCost(towerType);

                Command command = new Command( new FieldPoint(columNumber, h), towerType );
                commands.add( command );
                }
            }    
                
            return commands;
        }
        
        // 下から侵入するライン用関数
        private List<Command> makeStrongLabyrinthDown( Field field, int columNumber ) {                              
            List<Command> commands = new ArrayList<Command>();
            // Rows 1 to height-1, the same range as makeWeakLabyrinthDown, so the same cells get
            // upgraded.
            for( int h = 1; h < field.getHeight(); h++ ) {
            
                if ( money - myGameInfo.getCost(TowerType.STRONGTOWER) < 0 ){
                    return commands;
                } 
            
                if( field.getFieldStateAt(columNumber, h) == FieldState.PLAIN ){
                    if ( field.getTowerTypeAt(columNumber, h) == TowerType.WEAKTOWER ){
                        commands.add( new Command( new FieldPoint(columNumber, h) , null) );
                    }else if ( field.getTowerTypeAt(columNumber, h) == TowerType.STRONGTOWER 
                            || field.getTowerTypeAt(columNumber, h) == TowerType.WIDERANGETOWER 
                            || field.getTowerTypeAt(columNumber, h) == TowerType.BOMBTOWER ){
                    
                        continue;
                    }
                    

                    TowerType towerType = decideTowerType();

                    money -= myGameInfo.getCost(towerType);

                    Command command = new Command( new FieldPoint(columNumber, h), towerType );
                    commands.add( command );
                }  
            }
                    
            return commands;    
        }
        
        // 右から侵入するライン用関数
        private List<Command> makeStrongLabyrinthRight( Field field, int rowNumber ) {
            List<Command> commands = new ArrayList<Command>();
            // Same cells as makeWeakLabyrinthRight, so the weak towers it placed on this row are
            // the ones replaced.
            for( int w = field.getWidth() - 4; w < field.getWidth() - 1; w++ ) {
            
                if ( money - myGameInfo.getCost(TowerType.STRONGTOWER) < 0 ){
                    return commands;
                } 
            
                if( field.getFieldStateAt(w, rowNumber) == FieldState.PLAIN ) {
                    if ( field.getTowerTypeAt(w, rowNumber) == TowerType.WEAKTOWER ){
                        
                        commands.add( new Command( new FieldPoint(w, rowNumber) , null) );
                        // Of the four strong builders, only this one logs removals to standard
                        // output, giving the cell coordinates.
                        System.out.println(w+","+rowNumber+"のタワーを除去");
                    }else if ( field.getTowerTypeAt(w, rowNumber) == TowerType.STRONGTOWER 
                            || field.getTowerTypeAt(w, rowNumber) == TowerType.WIDERANGETOWER 
                            || field.getTowerTypeAt(w, rowNumber) == TowerType.BOMBTOWER ){
                    
                        continue;
                    }
                        
                    TowerType towerType = decideTowerType();

                    money -= myGameInfo.getCost(towerType);

                    Command command = new Command( new FieldPoint(w, rowNumber), towerType );
                    commands.add( command );
                }   
            }
                    
            return commands;   
        }
        
        //　左から侵入するライン用関数
        private List<Command> makeStrongLabyrinthLeft( Field field, int rowNumber ) {             
            List<Command> commands = new ArrayList<Command>();
            // Same range as makeWeakLabyrinthLeft, so its weak towers are the ones upgraded here.
            for( int w = field.getWidth() - 3; w < field.getWidth(); w++ ) {
            
                if ( money - myGameInfo.getCost(TowerType.STRONGTOWER) < 0 ){
                    return commands;
                } 
            
                if( field.getFieldStateAt(w, rowNumber) == FieldState.PLAIN ) {
                    if ( field.getTowerTypeAt(w, rowNumber) == TowerType.WEAKTOWER ){
                        commands.add( new Command( new FieldPoint(w, rowNumber) , null) );
                    }else if ( field.getTowerTypeAt(w, rowNumber) == TowerType.STRONGTOWER 
                            || field.getTowerTypeAt(w, rowNumber) == TowerType.WIDERANGETOWER  
                            || field.getTowerTypeAt(w, rowNumber) == TowerType.BOMBTOWER ){
                        
                        continue;
                    }
                    
                
                    TowerType towerType = decideTowerType();

                    money -= myGameInfo.getCost(towerType);

                    Command command = new Command( new FieldPoint(w, rowNumber), towerType );
                    commands.add( command );
                }  
            }
            return commands;
        }
        
        /**
         * Picks one of three tower types with equal chance from nextInt(3): 0 gives
         * WIDERANGETOWER, 1 gives BOMBTOWER and 2 gives STRONGTOWER.
         */
        private TowerType decideTowerType(){
                TowerType towerType = TowerType.STRONGTOWER;
                
                // A new Random is made on each call with the library's default seed, so the picks
                // are not reproducible between runs.
                Random rnd = new Random();
                int ran = rnd.nextInt(3);
                
                switch( ran ){
                    case 0:
                        towerType = TowerType.WIDERANGETOWER;
                        break;
                    case 1:
                        towerType = TowerType.BOMBTOWER;
                        break;
                    case 2:
                        towerType = TowerType.STRONGTOWER;
                        break;
                }
                return towerType;
        }

}
