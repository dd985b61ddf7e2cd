/*
 * Computes switch settings for a Beneš-style rearrangeable network held in a grid of Switch
 * objects, using the looping method. For a block of m rows and n columns it pairs each value on
 * the first column with the same value on the last column and sends one value of each switch pair
 * to the upper m/2-row half and the other to the lower half. It then recurses into the n-2 inner
 * columns of both halves until a single column remains. execute is the entry point and runs either
 * unbounded or under a budget held in remaining; mode 1 switches to execute_loop and loop_loop,
 * which charge that budget per single switch step so a run can stop part-way, with setSwitches
 * copying each half's partial arrays into the inner columns.
 */
package CaldeLin;

public class CaldeLin_2 {
  /**
   * Indexed [row][column]. Every recursive call works on a window of this grid given by xpos,
   * ypos, n columns and m rows.
   */
  private Switch[][] switches;
  private int ySwitches,xSwitches;
  /**
   * Step budget, where -1 means no limit. A positive cycles argument sets it, and the execute
   * paths stop once it has counted down to zero.
   */
  private int remaining;
  /**
   * Copied from the latest execute call so that setSwitches, which takes no mode parameter, can
   * choose its single-column rule.
   */
  private int mode;

  /**
   * Builds a v-row, h-column grid with a fresh Switch in every cell and starts with no step
   * budget.
   */
  public CaldeLin_2(int v,int h){
    xSwitches=h;
    ySwitches=v;
    switches=new Switch[v][h];
    for(int i=0; i<v; i++){
      for(int j=0; j<h; j++){
        switches[i][j]=new Switch();
      }
    }
    remaining=-1;
  }

  /**
   * Routes the 2m values in input to the order given by output over rows ypos..ypos+m-1 and
   * columns xpos..xpos+n-1. Both arrays hold one pair per row, so each needs at least 2m slots,
   * and m must halve down to the block where n, shrinking by 2 per level, reaches 1. Values are
   * located by equality and the first match is taken, so they should be distinct and not -1, which
   * marks an empty slot.
   */
  public void execute(int[] input,int[] output,int xpos,int ypos,int n,int m,int cycles,int mode){
    this.mode=mode;
    if(mode==1){
      execute_loop(input,output,xpos,ypos,n,m,cycles);
      return;
    }
    // Only a positive cycles resets the budget. Recursive calls pass 0, so they all share the
    // count set by the outermost call.
    if(cycles>0){
      remaining=cycles;
      cycles=0;
    }
    // In mode 0 the budget counts calls, not switches. With cycles=1 the top call drops remaining
    // to 0 and still finishes its whole first and last column, and both recursive calls then
    // return at once.
    if(mode==0&&remaining!=-1){
      if(remaining==0)
        return;
      remaining--;
    }
    // Base case with a single column: a switch is marked exchanged exactly when its first input is
    // not the first output. Input {3,5} with output {5,3} gives 3!=5, so that switch is marked.
    if(n==1){
      for(int i=0; i<m; i++){
        switches[i+ypos][xpos].setVisited();
        switches[i+ypos][xpos].setI1(input[i*2]);
        switches[i+ypos][xpos].setI2(input[i*2+1]);
        if(input[i*2]!=output[i*2]){
          switches[i+ypos][xpos].setExchange();
        }
      }
      return;
    }
    int input1[],input2[];
    int output1[],output2[];

    // One slot per switch for each half. input1[k] is the value input switch k sends up and
    // input2[k] the one it sends down, and output1/output2 do the same for output switch k. Read
    // as pairs in the half, slot k lands on row k/2, port k%2.
    input1=new int[m];
    input2=new int[m];
    output1=new int[m];
    output2=new int[m];
    for(int i=0; i<m; i++){
      // -1 marks a slot not yet filled; setSwitches skips such slots when deciding an exchange.
      input1[i]=input2[i]=output1[i]=output2[i]=-1;

    }
    // Each unvisited first-column switch starts a new cycle. Switches already reached by an
    // earlier cycle are skipped, so each one is assigned by a single cycle.
    for(int i=0; i<m; i++){
      //now fill missing values
      if(!switches[i+ypos][xpos].isVisited()){
        //now loop
        int current_switch=i;
        do{//loop
          //check mode and remaining
          if((mode==1)&&(remaining!=-1)){
            setSwitches(input1,output1,xpos+1,ypos,n-2,m/2);
            setSwitches(input2,output2,xpos+1,ypos+m/2,n-2,m/2);

            if(remaining==0){
              return;
            }
            remaining--;
          }

          // Here the switch was reached at the end of the previous pass and already has one value
          // placed, so this pass places its second-port value: into the upper half when exchanged,
          // otherwise into the lower half.
          if(switches[current_switch+ypos][xpos].isVisited()){
            switches[current_switch+ypos][xpos].setI2(input[current_switch*2+1]);
            if(switches[current_switch+ypos][xpos].isExchanged()){
              input1[current_switch]=switches[current_switch+ypos][xpos].getI2();
            }
            else{
              input2[current_switch]=switches[current_switch+ypos][xpos].getI2();
            }
          }
          else{
            // Only the cycle's starting switch arrives here unvisited; its first value goes to the
            // upper half unless the switch is exchanged.
            switches[current_switch+ypos][xpos].setI1(input[current_switch*2]);
            if(switches[current_switch+ypos][xpos].isExchanged()){
              input2[current_switch]=switches[current_switch+ypos][xpos].getI1();
            }
            else{
              input1[current_switch]=switches[current_switch+ypos][xpos].getI1();
            }
          }
          switches[current_switch+ypos][xpos].setVisited();
          // Worked case with m=2, input {0,1,2,3}, output {2,0,1,3}. From switch 0, value 0 goes
          // up and its output partner 2 must go down, so input switch 1 is exchanged. Then 3 goes
          // up from switch 1, its partner 1 goes down through switch 0, and the cycle closes. The
          // result is input1 {0,3}, output1 {0,3}, input2 {1,2}, output2 {2,1}.
          current_switch=loop(input,output,xpos,ypos,n,m,input1,input2,output1,output2,current_switch);
          // Returning to a visited switch means the cycle has closed on its start.
          if(current_switch==-1||switches[current_switch+ypos][xpos].isVisited()){
            //loop ends
            break;
          }
          else{
            // loop has already sent the partner value down and set the exchange. These steps and
            // the next pass at the top fill both halves for this switch, leaving its other value
            // in the upper half, and that is the value the next loop call follows.
            switches[current_switch+ypos][xpos].setVisited();
            switches[current_switch+ypos][xpos].setI1(input[current_switch*2]);
            if(switches[current_switch+ypos][xpos].isExchanged()){
              input2[current_switch]=switches[current_switch+ypos][xpos].getI1();
            }
            else{
              input1[current_switch]=switches[current_switch+ypos][xpos].getI1();
            }
          }
        }while(true);
      }
    }

    // Once every first-column switch is assigned, each half's arrays are written into the first
    // and last columns of its inner block before recursing.
    setSwitches(input1,output1,xpos+1,ypos,n-2,m/2);
    setSwitches(input2,output2,xpos+1,ypos+m/2,n-2,m/2);

    //now call both halves.
    execute(input1,output1,xpos+1,ypos,n-2,m/2,0,mode);
    // The halves use disjoint rows, ypos..ypos+m/2-1 and ypos+m/2..ypos+m-1, and both start one
    // column in.
    execute(input2,output2,xpos+1,ypos+m/2,n-2,m/2,0,mode);
  }

  /**
   * Fills the m rows from ypos with one pair per row taken from input and output, so each array
   * needs 2m slots. Inputs go on column xpos and outputs on column xpos+n-1.
   */
  private void setSwitches(int[] input,int output[],int xpos,int ypos,int n,int m){
    //now set result
    for(int i=ypos; i<ypos+m; i++){

      // In a single-column block xpos+n-1 equals xpos, so the general path would overwrite the
      // input values with the output ones. In modes 0 and 1 the pair is compared instead, and the
      // loop continues before reaching that path.
      if((mode==0)||(mode==1)){
        // middle stage: decide the exchange from the known input/output pairs
        if(n==1){
          // Exchange when a known input differs from the known output on the same port, or when an
          // input equals the output on the opposite port; -1 slots never trigger it. Input {1,2}
          // against output {2,1} hits 1!=2 and is exchanged, while {0,3} against {0,3} is left
          // alone.
          if(((!(input[(i-ypos)*2]==output[(i-ypos)*2]))&&(output[(i-ypos)*2]!=-1)&&(input[(i-ypos)*2]!=-1))
              ||((!(input[(i-ypos)*2+1]==output[(i-ypos)*2+1]))&&(output[(i-ypos)*2+1]!=-1)&&(input[(i-ypos)*2+1]!=-1))
              ||((input[(i-ypos)*2]==output[(i-ypos)*2+1])&&(output[(i-ypos)*2+1]!=-1))
              ||((input[(i-ypos)*2+1]==output[(i-ypos)*2])&&(output[(i-ypos)*2]!=-1))){
            switches[i][xpos].setExchange();
           }
          switches[i][xpos].setI1(input[(i-ypos)*2]);
          switches[i][xpos].setI2(input[(i-ypos)*2+1]);
          continue;
        }
      }
      switches[i][xpos].setI1(input[(i-ypos)*2]);
      switches[i][xpos+n-1].setI1(output[(i-ypos)*2]);
      switches[i][xpos].setI2(input[(i-ypos)*2+1]);
      switches[i][xpos+n-1].setI2(output[(i-ypos)*2+1]);

    }
  }

  /**
   * Returns the grid itself, so the caller sees and can change the same switches the routing
   * writes.
   */
  public Switch[][] getNetwork(){
    return switches;
  }

  /**
   * One step of a cycle. Its caller has already marked current_switch visited, and the isExchanged
   * branch picks which input value went to the upper half: the second port if exchanged, else the
   * first. That value is found in output and stored in output1, and its output switch's other
   * value goes to output2, with that switch exchanged when the match sits on its second port. The
   * partner is then found in input and stored in input2, and its input switch is exchanged when
   * the partner sits on the first port, so that it is sent down.
   */
  private int loop(int[] input,int[] output,int xpos,int ypos,int n,int m,int[] input1,int[] input2,int output1[],int output2[],int current_switch){
    int other_value=-1;
    int current_position=-1;
    int j;
    if(switches[current_switch+ypos][xpos].isVisited()){//switch crossed. input2 needed!
      //get value to look for,look in output!
      if(switches[current_switch+ypos][xpos].isExchanged()){
        for(j=0; j<2*m; j++){//get output switch!
          if(output[j]==input[current_switch*2+1]){
            current_position=j/2;
            output1[current_position]=output[j];
            if(j%2==0){
              other_value=output[j+1];
              switches[current_position+ypos][(xpos+n-1)].setI1(output[j]);
              switches[current_position+ypos][(xpos+n-1)].setI2(output[j+1]);
            }
            else{
              other_value=output[j-1];
              switches[current_position+ypos][(xpos+n-1)].setI2(output[j-1]);
              switches[current_position+ypos][(xpos+n-1)].setI1(output[j]);
              switches[current_position+ypos][(xpos+n-1)].setExchange();
            }
            switches[current_position+ypos][(xpos+n-1)].setVisited();
            break;
          }
        }
        // j reaching 2m means the search ran off the end without a match, which ends the cycle
        // with -1.
        if((m*2)==j){
          return -1;
        }
        // The output switch's matched value comes from the upper half, so its other value must
        // come from the lower half.
        output2[current_position]=other_value;
        for(j=0; j<2*m; j++){
          if(input[j]==other_value){
            //first find switch!
            current_position=j/2;
            input2[current_position]=other_value;
            if(j%2==0){
              other_value=input[j+1];
              switches[current_position+ypos][(xpos)].setI1(input[j]);
              switches[current_position+ypos][(xpos)].setI2(input[j+1]);
              switches[current_position+ypos][(xpos)].setExchange();
            }
            else{
              other_value=input[j-1];
              switches[current_position+ypos][(xpos)].setI1(input[j-1]);
              switches[current_position+ypos][(xpos)].setI2(input[j]);
            }
            return current_position;
          }
        }
        return -1;//this should never happen! This is not a bijective mapping!

      }
      else{//different order
        // Not exchanged, so the first-port value is the one that went up.
        for(j=0; j<2*m; j++){//get output switch!
          if(output[j]==input[current_switch*2]){
            current_position=j/2;
            output1[current_position]=output[j];
            if(j%2==0){
              other_value=output[j+1];
              switches[current_position+ypos][(xpos+n-1)].setI1(output[j]);
              switches[current_position+ypos][(xpos+n-1)].setI2(output[j+1]);

            }
            else{
              other_value=output[j-1];
              switches[current_position+ypos][(xpos+n-1)].setI2(output[j-1]);
              switches[current_position+ypos][(xpos+n-1)].setI1(output[j]);
              switches[current_position+ypos][(xpos+n-1)].setExchange();
            }
            switches[current_position+ypos][(xpos+n-1)].setVisited();
            break;
          }
        }
        if((m*2)==j){
          return -1;
        }
        output2[current_position]=other_value;
        for(j=0; j<2*m; j++){
          if(input[j]==other_value){
            //first find switch!
            current_position=j/2;
            input2[current_position]=other_value;
            if(j%2==0){
              other_value=input[j+1];
              switches[current_position+ypos][(xpos)].setI1(input[j]);
              switches[current_position+ypos][(xpos)].setI2(input[j+1]);
              switches[current_position+ypos][(xpos)].setExchange();

            }
            else{
              other_value=input[j-1];
              switches[current_position+ypos][(xpos)].setI1(input[j-1]);
              switches[current_position+ypos][(xpos)].setI2(input[j]);

            }
            return current_position;
          }
        }
        return -1;

      }

    }
    else{
      //switch not crossed. input1 needed!
      //get value to look for,look in output!
      for(j=0; j<2*m; j++){//get output switch!
        if(output[j]==input[current_switch*2]){
          current_position=j/2;
          output1[current_position]=output[j];
          if(j%2==0){
            other_value=output[j+1];
            switches[current_position+ypos][(xpos+n-1)].setI1(output[j]);
            switches[current_position+ypos][(xpos+n-1)].setI2(output[j+1]);
          }
          else{
            other_value=output[j-1];
            switches[current_position+ypos][(xpos+n-1)].setI2(output[j-1]);
            switches[current_position+ypos][(xpos+n-1)].setI1(output[j]);
            switches[current_position+ypos][(xpos+n-1)].setExchange();
          }
          switches[current_position+ypos][(xpos+n-1)].setVisited();
          break;
        }

      }
      if((m*2)==j){
        return -1;
      }
      output2[current_position]=other_value;
      for(j=0; j<2*m; j++){
        if(input[j]==other_value){
          //first find switch!
          current_position=j/2;
          input2[current_position]=other_value;
          if(j%2==0){
            other_value=input[j+1];
            switches[current_position+ypos][(xpos)].setI1(input[j]);
            switches[current_position+ypos][(xpos)].setI2(input[j+1]);
            switches[current_position+ypos][(xpos)].setExchange();
          }
          else{
            other_value=input[j-1];
            switches[current_position+ypos][(xpos)].setI1(input[j-1]);
            switches[current_position+ypos][(xpos)].setI2(input[j]);
          }
          return current_position;
        }
      }
      return -1;

    }
  }

  /**
   * Scans every row of column xpos from the top, not just one block, and returns the first row
   * whose I1 or I2 equals value, or -1 if none does.
   */
  public int getSwitchNumber(int xpos,int value){
    for(int i=0; i<ySwitches; i++){
      if((switches[i][xpos].getI1()==value)||(switches[i][xpos].getI2()==value)){
        return i;
      }
    }
    return -1;
  }

  /**
   * Same routing as execute, but the budget counts single steps. A step is each base-case switch,
   * each pass that places a value at the top of the cycle loop, each output or input switch that
   * loop_loop fixes, and each continuation switch.
   */
  public void execute_loop(int[] input,int[] output,int xpos,int ypos,int n,int m,int cycles){
if(cycles>0){
  remaining=cycles;
  cycles=0;
}
// Checked after a new cycles value is read, so once the budget reaches zero the recursive calls
// return here at once. With remaining at -1 the decrements go below zero and never stop the run.
if(remaining==0){
  return;
}

if(n==1){
  for(int i=0; i<m; i++){
    switches[i+ypos][xpos].setVisited();
    switches[i+ypos][xpos].setI1(input[i*2]);
    switches[i+ypos][xpos].setI2(input[i*2+1]);
    if(input[i*2]!=output[i*2]){
      switches[i+ypos][xpos].setExchange();
    }

    // One step per base-case switch; stopping here leaves the later rows of this column untouched.
    remaining--;
    if(remaining==0){
      return;
    }
  }
  return;
}

int[] input1=new int[m];
int[] input2=new int[m];
int[] output1=new int[m];
int[] output2=new int[m];

for(int i=0; i<m; i++){
  output2[i]=output1[i]=input2[i]=input1[i]=-1;

}

for(int i=0; i<m; i++){
  //now fill missing values
  if(!(switches[i+ypos][xpos].isVisited())){
    //now loop
    int current_switch=i;
    while(true){//loop

      if(switches[current_switch+ypos][xpos].isVisited()){
        switches[current_switch+ypos][xpos].setI2(input[current_switch*2+1]);
        if(switches[current_switch+ypos][xpos].isExchanged()){
          input1[current_switch]=switches[current_switch+ypos][xpos].getI2();
        }
        else{
          input2[current_switch]=switches[current_switch+ypos][xpos].getI2();
        }
      }
      else{
        switches[current_switch+ypos][xpos].setI1(input[current_switch*2]);
        if(switches[current_switch+ypos][xpos].isExchanged()){
          input2[current_switch]=switches[current_switch+ypos][xpos].getI1();
        }
        else{
          input1[current_switch]=switches[current_switch+ypos][xpos].getI1();
        }
      }

      switches[current_switch+ypos][xpos].setVisited();

      // The partial half arrays are copied into the inner columns after every step, so the grid
      // shows the unfinished state whenever the budget runs out.
      setSwitches(input1,output1,xpos+1,ypos,n-2,m/2);
      setSwitches(input2,output2,xpos+1,ypos+m/2,n-2,m/2);

      remaining--;
      if(remaining==0){
        return;
      }

      // loop_loop also returns -1 when it spends the last step, so the remaining check below must
      // come before a -1 is read as the cycle closing.
      current_switch=loop_loop(input,output,xpos,ypos,n,m,input1,input2,output1,output2,current_switch);

      setSwitches(input1,output1,xpos+1,ypos,n-2,m/2);
      setSwitches(input2,output2,xpos+1,ypos+m/2,n-2,m/2);

      if(remaining==0){
        return;
      }

      if(current_switch==-1||switches[current_switch+ypos][xpos].isVisited()){
        //loop ends
        break;
      }
      else{
        switches[current_switch+ypos][xpos].setVisited();
        switches[current_switch+ypos][xpos].setI1(input[current_switch*2]);
        if(switches[current_switch+ypos][xpos].isExchanged()){
          input2[current_switch]=switches[current_switch+ypos][xpos].getI1();
        }
        else{
          input1[current_switch]=switches[current_switch+ypos][xpos].getI1();
        }
      }

      setSwitches(input1,output1,xpos+1,ypos,n-2,m/2);
      setSwitches(input2,output2,xpos+1,ypos+m/2,n-2,m/2);

      // Placing a continuation switch costs one step.
      remaining--;
      if(remaining==0){
        return;
      }

    }
  }

}

// Reached even after a child has stopped on the budget. Each later call then returns at the zero
// check at its start.
setSwitches(input1,output1,xpos+1,ypos,n-2,m/2);
setSwitches(input2,output2,xpos+1,ypos+m/2,n-2,m/2);

//now call both halves.
execute_loop(input1,output1,xpos+1,ypos,n-2,m/2,0);
execute_loop(input2,output2,xpos+1,ypos+m/2,n-2,m/2,0);
}

/**
 * Same search as loop, but each output-side and input-side switch it fixes costs one step. It
 * returns -1 as soon as the budget hits zero, which can leave output2 and input2 unfilled for this
 * step.
 */
private int loop_loop(int[] input,int[] output,int xpos,int ypos,int n,int m,int[] input1,int[] input2,int output1[],int output2[],int current_switch){
  int other_value=-1;
  int current_position=-1;
  int j;
  if(switches[current_switch+ypos][xpos].isVisited()){//switch crossed. input2 needed!
      //get value to look for,look in output!
    if(switches[current_switch+ypos][xpos].isExchanged()){
      for(j=0; j<2*m; j++){//get output switch!
        if(output[j]==input[current_switch*2+1]){
          current_position=j/2;
          output1[current_position]=output[j];
          if(j%2==0){
            other_value=output[j+1];
            switches[current_position+ypos][(xpos+n-1)].setI1(output[j]);
            switches[current_position+ypos][(xpos+n-1)].setI2(output[j+1]);
          }
          else{
            other_value=output[j-1];
            switches[current_position+ypos][(xpos+n-1)].setI2(output[j-1]);
            switches[current_position+ypos][(xpos+n-1)].setI1(output[j]);
            switches[current_position+ypos][(xpos+n-1)].setExchange();
          }
          switches[current_position+ypos][(xpos+n-1)].setVisited();

          // Stopping here returns before output2 and the input-side partner are set, so those
          // slots keep whatever they held when the caller copies them to the grid.
          remaining--;
          if(remaining==0){
            return -1;
          }

          break;
        }
      }
      if((m*2)==j){
        return -1;
      }
      output2[current_position]=other_value;
      for(j=0; j<2*m; j++){
        if(input[j]==other_value){
          //first find switch!
          current_position=j/2;
          input2[current_position]=other_value;
          if(j%2==0){
            other_value=input[j+1];
            switches[current_position+ypos][(xpos)].setI1(input[j]);
            switches[current_position+ypos][(xpos)].setI2(input[j+1]);
            switches[current_position+ypos][(xpos)].setExchange();
          }
          else{
            other_value=input[j-1];
            switches[current_position+ypos][(xpos)].setI1(input[j-1]);
            switches[current_position+ypos][(xpos)].setI2(input[j]);
          }

          remaining--;
          if(remaining==0){
            return -1;
          }

          return current_position;
        }
      }
      return -1;//this should never happen! This is not a bijective mapping!

    }
    else{//different order
      for(j=0; j<2*m; j++){//get output switch!
        if(output[j]==input[current_switch*2]){
          current_position=j/2;
          output1[current_position]=output[j];
          if(j%2==0){
            other_value=output[j+1];
            switches[current_position+ypos][(xpos+n-1)].setI1(output[j]);
            switches[current_position+ypos][(xpos+n-1)].setI2(output[j+1]);

          }
          else{
            other_value=output[j-1];
            switches[current_position+ypos][(xpos+n-1)].setI2(output[j-1]);
            switches[current_position+ypos][(xpos+n-1)].setI1(output[j]);
            switches[current_position+ypos][(xpos+n-1)].setExchange();
          }
          switches[current_position+ypos][(xpos+n-1)].setVisited();

          remaining--;
          if(remaining==0){
            return -1;
          }

          break;
        }
      }
      if((m*2)==j){
        return -1;
      }
      output2[current_position]=other_value;

      for(j=0; j<2*m; j++){
        if(input[j]==other_value){
          //first find switch!
          current_position=j/2;
          input2[current_position]=other_value;
          if(j%2==0){
            other_value=input[j+1];
            switches[current_position+ypos][(xpos)].setI1(input[j]);
            switches[current_position+ypos][(xpos)].setI2(input[j+1]);
            switches[current_position+ypos][(xpos)].setExchange();

          }
          else{
            other_value=input[j-1];
            switches[current_position+ypos][(xpos)].setI1(input[j-1]);
            switches[current_position+ypos][(xpos)].setI2(input[j]);

          }

          remaining--;
          if(remaining==0){
            return -1;
          }

          return current_position;
        }
      }
      return -1;

    }

  }
  else{
      //switch not crossed. input1 needed!
      //get value to look for,look in output!
    for(j=0; j<2*m; j++){//get output switch!
      if(output[j]==input[current_switch*2]){
        current_position=j/2;
        output1[current_position]=output[j];
        if(j%2==0){
          other_value=output[j+1];
          switches[current_position+ypos][(xpos+n-1)].setI1(output[j]);
          switches[current_position+ypos][(xpos+n-1)].setI2(output[j+1]);
        }
        else{
          other_value=output[j-1];
          switches[current_position+ypos][(xpos+n-1)].setI2(output[j-1]);
          switches[current_position+ypos][(xpos+n-1)].setI1(output[j]);
          switches[current_position+ypos][(xpos+n-1)].setExchange();
        }
        switches[current_position+ypos][(xpos+n-1)].setVisited();

        remaining--;
        if(remaining==0){
          return -1;
        }

        break;
      }

    }
    if((m*2)==j){
      return -1;
    }
    output2[current_position]=other_value;

    for(j=0; j<2*m; j++){
      if(input[j]==other_value){
        //first find switch!
        current_position=j/2;
        input2[current_position]=other_value;
        if(j%2==0){
          other_value=input[j+1];
          switches[current_position+ypos][(xpos)].setI1(input[j]);
          switches[current_position+ypos][(xpos)].setI2(input[j+1]);
          switches[current_position+ypos][(xpos)].setExchange();
        }
        else{
          other_value=input[j-1];
          switches[current_position+ypos][(xpos)].setI1(input[j-1]);
          switches[current_position+ypos][(xpos)].setI2(input[j]);
        }

        // Fixing the input switch is this step's second charge, taken after its exchange is
        // already set.
        remaining--;
        if(remaining==0){
          return -1;
        }

        return current_position;
      }
    }
    return -1;

  }
}

}
