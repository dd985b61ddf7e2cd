/*
 * Tests CaldeLin_2 on a 4-row, 5-column network of 8 ports with identity input, via execute with a
 * budget and a mode. A budget of 0 routes fully in both modes. Mode 0 sets all 8 outer switches on
 * a budget of 1 and completes at 7. Mode 1 adds at most one switch per extra unit of budget.
 */
package CaldeLin;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class CaldeLin_2Test {
  private static final int[] IN={0,1,2,3,4,5,6,7};
  private static final int[] OUT={7,0,4,1,5,2,6,3};

  private static Switch[][] route(int cycles,int mode){
    CaldeLin_2 bn=new CaldeLin_2(4,5);
    // A copy is passed so OUT stays intact for the assertions even if execute writes into its
    // argument.
    bn.execute(IN,OUT.clone(),0,0,5,4,cycles,mode);
    return bn.getNetwork();
  }

  /**
   * A fully routed network marks all 4x5 = 20 switches visited.
   */
  private static int visited(Switch[][] sw){
    int c=0;
    for(Switch[] row:sw)
      for(Switch s:row)
        if(s.isVisited())
          c++;
    return c;
  }

  @Test
  public void routesWholePermutationInBothModes(){
    for(int mode=0; mode<2; mode++){
      Switch[][] sw=route(0,mode);
      assertEquals(20,visited(sw));
      for(int i=0; i<4; i++){
        // Row i of the first column takes input pair IN[2i], IN[2i+1] on its upper and lower
        // ports.
        assertEquals(IN[i*2],sw[i][0].getI1());
        assertEquals(IN[i*2+1],sw[i][0].getI2());
        Switch last=sw[i][4];
        // Undoing the exchange of a last-column switch gives output pair OUT[2i], OUT[2i+1].
        assertEquals(OUT[i*2],last.isExchanged()?last.getI2():last.getI1());
        assertEquals(OUT[i*2+1],last.isExchanged()?last.getI1():last.getI2());
        // A middle switch's upper output enters port i%2 of the first switch of its half's last column.
        Switch mid=sw[i][2],next=sw[i/2*2][3];
        // For i=3 the upper output of sw[3][2] must equal I2 of sw[2][3].
        assertEquals(i%2==0?next.getI1():next.getI2(),mid.isExchanged()?mid.getI2():mid.getI1());
      }
    }
  }

  @Test
  public void subnetworkBudgetRoutesOuterColumnsFirst(){
    Switch[][] sw=route(1,0);
    assertEquals(8,visited(sw));
    for(int i=0; i<4; i++){
      assertTrue(sw[i][0].isVisited()&&sw[i][4].isVisited());
      assertFalse(sw[i][1].isVisited()||sw[i][2].isVisited()||sw[i][3].isVisited());
    }
    // A budget of 6 still leaves switches unset, while 7 finishes all 20.
    assertTrue(visited(route(6,0))<20);
    assertEquals(20,visited(route(7,0)));
  }

  @Test
  public void placementBudgetAddsSwitchesOneByOne(){
    Switch[][] before=route(1,1);
    assertEquals(1,visited(before));
    for(int k=2; visited(before)<20; k++){
      // The bound stops the loop if routing never reaches 20 switches.
      assertTrue(k<60);
      Switch[][] after=route(k,1);
      // Each extra unit adds at most one switch, and switches already set keep their visited and
      // exchanged state.
      assertTrue(visited(after)-visited(before)<=1);
      for(int i=0; i<4; i++)
        for(int j=0; j<5; j++)
          assertTrue(!before[i][j].isVisited()||
              after[i][j].isVisited()&&after[i][j].isExchanged()==before[i][j].isExchanged());
      before=after;
    }
  }
}
